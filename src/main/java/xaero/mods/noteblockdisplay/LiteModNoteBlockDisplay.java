/*
 * Shows the instrument and pitch of a targeted note block in a HUD overlay and opens a screen that
 * changes its pitch, as a LiteLoader mod. Each in-game tick, onTick checks the key binding, calls
 * toggleGUI and writes the config, then draws the overlay. toggleGUI opens either the button-grid
 * screen or the piano screen, chosen by guiPiano. Both screens share GUINoteBlockBase, which has
 * two paths. When mc.F() is false, the pitch is read from the noteBlockInfo list and changed by a
 * background thread that sends one jc packet per step. When mc.F() is true, the anx tile entity's
 * field a is written directly.
 */
package xaero.mods.noteblockdisplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mumfrey.liteloader.Configurable;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;
import com.mumfrey.liteloader.modconfig.ExposableOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.ahu;
import unnamed.ahz;
import unnamed.and;
import unnamed.anx;
import unnamed.avf;
import unnamed.ayi;
import unnamed.aza;
import unnamed.azd;
import unnamed.bag;
import unnamed.bai;
import unnamed.ban;
import unnamed.bcd;
import unnamed.biv;
import unnamed.bqo;
import unnamed.bra;
import unnamed.fh;
import unnamed.iw;
import unnamed.jc;
import unnamed.mj;

@ExposableOptions
public class LiteModNoteBlockDisplay implements InitCompleteListener, Configurable
{
	/**
	 * Grid screen: 25 pitch buttons with ids 0..24 plus control buttons with ids 25..29, all
	 * dispatched through doAction.
	 */
	public class GUINoteBlock extends GUINoteBlockBase
	{

		@Override
		public void r_()
		{
			// Clearing first means each call rebuilds the button list instead of stacking
			// duplicates.
			n.clear();
			n.add(new ban(27, l / 2 - 65, m / 2 + 50, 65, 20, bra.a("gui.playnote")));
			n.add(new ban(28, l / 2 + 1, m / 2 + 50, 65, 20, bra.a("gui.exit")));
			n.add(new ban(29, l - 75, 5, 70, 20, bra.a("gui.changegui")));
			// Button 25 exists only when mc.F() is false, and 26 only when mc.F() and mc.c.h() are
			// true; these match the branches that use mode and theWorld.
			if (!mc.F())
			{
				n.add(new ban(25, 5, 5, 75, 20, bra.a("switch.mode")));
			}
			else if (mc.c.h())
			{
				n.add(new ban(26, 5, 5, 125, 20, bra.a("switch.instrument")));
			}
			// i runs 0..24 while j steps -50, -30, -10, 10, 30. For i=7 the row is j=-30 and the
			// column k=2, giving x = l/2-65+52 = l/2-13. names needs at least 25 entries or
			// names[i] throws.
			int i = 0;
			int j = -50;
			while (i < 25)
			{
				for (int k = 0; k < 5; k++)
				{
					n.add(new ban(i, l / 2 - 65 + k * 26, m / 2 + j, 26, 20, names[i]));
					i++;
				}

				j += 20;
			}
		}

		@Override
		public void a(int mouseX, int mouseY, float partialTicks)
		{
			q_();
			a(mc.l, bra.a("gui.header"), l / 2, m / 2 - 60, 0x66ff00);
			b(mc.l, bra.a("gui.instrument") + ": §e" + getInstrumentType(), 5, 40, 0xffffff);
			b(mc.l, bra.a("gui.pitch") + ": §e" + NoteBlockHelper.getPitchName(note), 35, 50, 0xffffff);
			b(mc.l, bra.a("gui.count") + ": §e" + note, 31, 60, 0xffffff);
			if (!mc.F())
			{
				b(mc.l, bra.a("gui.mode") + ": §e" + getModeName(), 90, 11, 0xffffff);
			}
			b(mc.l, bra.a("gui.closehint", Keyboard.getKeyName(key.i())), l - 107, m - 10, 0xffffff);
			for (int k = 0; k < n.size(); k++)
			{
				ban button = (ban) n.get(k);
				button.a(mc, mouseX, mouseY);
			}

		}

		public GUINoteBlock(azd minecraft, int x, int y, int z)
		{
			super(minecraft, x, y, z);
		}
	}

	/**
	 * Holds the target coordinates and the shown note, where -1 means unknown. threadRunning is
	 * volatile because the click thread writes it and the screen methods read it.
	 */
	public class GUINoteBlockBase extends bcd
	{

		protected azd mc;
		protected mj theWorld;
		protected int x;
		protected int y;
		protected int z;
		protected int note;
		protected volatile boolean threadRunning;
		/**
		 * Stops c() from auto-playing the block more than once per screen while the pitch stays
		 * unknown.
		 */
		protected boolean hit;
		/**
		 * Inside the anonymous Runnable in setNote, this refers to the Runnable, so the worker
		 * compares mc.n against this captured reference to notice that the screen changed.
		 */
		private GUINoteBlockBase self;

		/**
		 * Runs the screen's refresh: it closes the screen once validTarget fails, otherwise it
		 * refreshes note from the noteBlockInfo list or from the tile entity.
		 */
		public void c()
		{
			if (!validTarget())
			{
				mc.a(null);
				mc.k();
				return;
			}
			if (!mc.F())
			{
				note = getNoteBlockPitch(x, y, z);
				// With no stored pitch, playNote is called once; without hit this would repeat on
				// every call until a pitch appears.
				if (!hit && note < 0 && mc.t != null)
				{
					playNote();
					hit = true;
				}
			}
			else
			{
				note = getNoteBlock().a;
			}
		}

		public void r_()
		{
		}

		protected void a(ban guibutton)
		{
			// The button's k value is used as the action id, so grid buttons 0..24 become pitches.
			doAction(guibutton.k);
		}

		protected void doAction(int id)
		{
			if (id < 25)
			{
				setNote(id);
			}
			else
			{
				if (id == 28)
				{
					mc.a(null);
					mc.k();
					return;
				}
				if (id == 29)
				{
					// The first toggleGUI takes its mc.n != null branch and closes this screen.
					// The second call then opens the other screen type for the flipped guiPiano,
					// provided mc.a(null) left mc.n null.
					guiPiano = !guiPiano;
					toggleGUI();
					toggleGUI();
				}
				if (id == 27)
				{
					playNote();
				}
				if (id == 25)
				{
					// Cycles 0, 1, 2, 0. The value picks a 5, 100 or 250 ms pause between clicks
					// in setNote.
					mode++;
					mode %= 3;
				}
				if (id == 26)
				{
					// Replaces the block below the note block (y-1) with the one cycleInstrument
					// picks. theWorld is only set when mc.F() is true, which is also the only case
					// where button 26 is added.
					theWorld.b(x, y - 1, z, NoteBlockHelper.cycleInstrument(x, y, z));
				}
			}
		}

		protected void a(char typedChar, int keyCode)
		{
			// Either Escape or the mod's own key closes the screen.
			if (keyCode == Keyboard.KEY_ESCAPE || keyCode == key.i())
			{
				mc.a(null);
				mc.k();
			}
		}

		public void a(int mouseX, int mouseY, float partialTicks)
		{
		}

		public boolean f()
		{
			return false;
		}

		/**
		 * Returns early when the note already equals pitch, a click thread is still running, or the pitch
		 * is unknown (-1). In those cases it only replays the current note, and only when the
		 * target is valid, no thread is running and the pitch is known.
		 */
		public void setNote(final int pitch)
		{
			if (note == pitch || threadRunning || note < 0)
			{
				if (validTarget() && !threadRunning && note >= 0)
				{
					mc.f.c(x, y, z, mc.f.a(x, y, z), getInstrumentTypeInt(), note);
				}
				return;
			}
			if (!mc.F())
			{
				if (mc.t != null)
				{
					// Captured once, so every click in the thread reuses this hit result even if
					// mc.t changes; validTarget still checks the current mc.t in the loop
					// condition.
					final ayi target = mc.t;
					// Set before the thread starts, so a second setNote call during the clicks
					// returns at the guard.
					threadRunning = true;
					// Clicks the block on the server once per step until the wanted pitch is reached
					new Thread(new Runnable()
					{

						public void run()
						{
							int count = 0;
							// Computed once from note as it is when the thread starts; later
							// refreshes of note do not change the count.
							int needed = getClicksNeeded(pitch);
							// Stops when the count is reached, when another screen replaces this
							// one, or when the target no longer matches.
							while (count < needed && mc.n == self && validTarget())
							{
								count++;
								// Each offset is a component of target.f minus the block
								// coordinate, cast to float. For example, 10.5 minus 10 gives 0.5.
								float xDist = (float) target.f.c - target.b;
								float yDist = (float) target.f.d - target.c;
								float zDist = (float) target.f.e - target.d;
								mc.h.ba();
								biv netHandler = mc.h.a;
								netHandler.a(new jc(target.b, target.c, target.d, target.e, mc.h.bD(), xDist, yDist, zDist));
								// A mode outside 0..2 takes none of these branches, so the packets
								// go out with no pause.
								if (mode == 0)
								{
									try
									{
										Thread.sleep(5L);
									} catch (Exception e)
									{
									}
								}
								else if (mode == 1)
								{
									try
									{
										Thread.sleep(100L);
									} catch (Exception e)
									{
									}
								}
								else if (mode == 2)
								{
									try
									{
										Thread.sleep(250L);
									} catch (Exception e)
									{
									}
								}
							}

							// threadRunning stays true for another 100 ms after the last click, so
							// setNote calls in that window still take the early return.
							try
							{
								Thread.sleep(100L);
							} catch (Exception e)
							{
							}
							threadRunning = false;
						}
					}).start();
				}
			}
			else
			{
				// The pitch byte is written before the target check, so it is stored even when the
				// method then returns without calling a on the tile entity.
				anx tileentitynote = getNoteBlock();
				tileentitynote.a = (byte) pitch;
				if (!validTarget())
				{
					return;
				}
				tileentitynote.a(theWorld, x, y, z);
			}
		}

		/**
		 * True only when mc.t is non-null, the block at the screen's coordinates is ahz.B, and
		 * mc.t's b, c, d equal those coordinates. Looking away therefore makes c() close the
		 * screen.
		 */
		public boolean validTarget()
		{
			if (mc.t != null)
			{
				ayi movingobjectposition = mc.t;
				ahu block = mc.f.a(x, y, z);
				if (block == ahz.B && movingobjectposition.b == x && movingobjectposition.c == y && movingobjectposition.d == z)
				{
					return true;
				}
			}
			return false;
		}

		/**
		 * Counts forward steps from the current note to pitch, wrapping 24 back to 0, because each
		 * step advances the pitch by one. For example, note 22 to target 1 goes 23, 24, 0, 1 and
		 * returns 4. The 26 passes cover all 25 values. It returns -1 when either value is outside
		 * 0..24, and then the click loop in setNote does not run.
		 */
		public int getClicksNeeded(int pitch)
		{
			int clicks = 0;
			int current = note;
			for (int pass = 0; pass < 26; pass++)
			{
				if (current == pitch)
				{
					return clicks;
				}
				clicks++;
				if (++current > 24)
				{
					current = 0;
				}
			}

			return -1;
		}

		public void playNote()
		{
			if (!validTarget())
			{
				return;
			}
			if (!mc.F())
			{
				ayi movingobjectposition = mc.t;
				// When mc.c.h() is true it never sends a packet: a known note is played through
				// mc.f.c, and an unknown note prints three chat lines instead.
				if (mc.c.h())
				{
					if (note >= 0)
					{
						mc.f.c(x, y, z, mc.f.a(x, y, z), getInstrumentTypeInt(), note);
						return;
					}
					else
					{
						mc.r.b().a(new fh("[NBD] " + bra.a("warn.creative.line1")));
						mc.r.b().a(new fh("[NBD] " + bra.a("warn.creative.line2")));
						mc.r.b().a(new fh("[NBD] " + bra.a("warn.creative.line3")));
						return;
					}
				}
				mc.h.ba();
				biv netHandler = mc.h.a;
				// Otherwise one iw is sent with 0 and the hit result's coordinates and e.
				netHandler.a(new iw(0, movingobjectposition.b, movingobjectposition.c, movingobjectposition.d, movingobjectposition.e));
			}
			else
			{
				anx tileentitynote = getNoteBlock();
				tileentitynote.a(theWorld, x, y, z);
			}
		}

		/**
		 * Returns null when theWorld is null, when o throws, or when the result is not an anx,
		 * because the ClassCastException is caught as well.
		 */
		public anx getNoteBlock()
		{
			try
			{
				return (anx) theWorld.o(x, y, z);
			}
			catch (Exception e)
			{
				return null;
			}
		}

		public String getInstrumentType()
		{
			// The instrument depends on the material of the block below the note block, not on the
			// note block itself.
			avf material = mc.f.a(x, y - 1, z).o();
			return NoteBlockHelper.getInstrumentType(material);
		}

		public int getInstrumentTypeInt()
		{
			avf material = mc.f.a(x, y - 1, z).o();
			return NoteBlockHelper.getInstrumentTypeInt(material);
		}

		/**
		 * Any mode outside 0..2 shows the "unknown" entry.
		 */
		public String getModeName()
		{
			String s;
			switch (mode)
			{
				case 0:
					s = bra.a("switch.mode.fast");
					break;
				case 1:
					s = bra.a("switch.mode.normal");
					break;
				case 2:
					s = bra.a("switch.mode.slow");
					break;
				default:
					s = bra.a("unknown");
					break;
			}
			return s;
		}

		/**
		 * note starts at -1 until c() runs. theWorld is fetched only when mc.F() is true and stays
		 * null otherwise.
		 */
		public GUINoteBlockBase(azd minecraft, int x, int y, int z)
		{
			threadRunning = false;
			hit = false;
			mc = minecraft;
			this.x = x;
			this.y = y;
			this.z = z;
			note = -1;
			self = this;
			if (mc.F())
			{
				theWorld = mc.G().a(mc.h.aq);
			}
		}
	}

	public class GUIOverlay extends bai
	{

		public void renderGameOverlay()
		{
			// Draws only while mc.n is null, mc.u.ai is false and azd.v() is true. It is called
			// from onTick on every in-game tick.
			if (mc.n == null && !mc.u.ai && azd.v())
			{
				// Any exception, such as a failed anx cast, is printed and that frame's overlay is
				// skipped.
				try
				{
					bag font = mc.l;
					mc.p.g();
					ayi target = mc.t;
					if (target != null)
					{
						and tileEntity = mc.f.o(target.b, target.c, target.d);
						if (tileEntity != null)
						{
			                ahu block = tileEntity.q();
							if (block != null)
							{
								if (block == ahz.B)
								{
									avf material = mc.f.a(target.b, target.c - 1, target.d).o();
									String instrument = NoteBlockHelper.getInstrumentType(material);

									// The five lines sit at hudBaseLine plus 0, 10, 20, 30 and 40;
									// with the default of 32 they span y 32..72.
									b(font, bra.a("hud.header"), 2, hudBaseLine, 0x66ff00);
									b(font, bra.a("gui.instrument") + ": §e" + instrument, 2, hudBaseLine + 10, 0xffffff);
									if (!mc.F())
									{
										// This reads the noteBlockInfo list, so an unseen block
										// shows -1 and getPitchName gives "?".
										int pitch = getNoteBlockPitch(target.b, target.c, target.d);
										b(font, bra.a("gui.pitch") + ": §e" + NoteBlockHelper.getPitchName(pitch), 2, hudBaseLine + 20, 0xffffff);
										b(font, bra.a("gui.count") + ": §e" + pitch, 2, hudBaseLine + 30, 0xffffff);
									}
									else
									{
										mj theWorld = mc.G().a(mc.h.aq);
										anx noteTile = (anx) theWorld.o(target.b, target.c, target.d);
										b(font, bra.a("gui.pitch") + ": §e" + NoteBlockHelper.getPitchName(noteTile.a), 2, hudBaseLine + 20, 0xffffff);
										b(font, bra.a("gui.count") + ": §e" + noteTile.a, 2, hudBaseLine + 30, 0xffffff);
									}
									b(font, bra.a("gui.openhint", Keyboard.getKeyName(key.i())), 2, hudBaseLine + 40, 0x66ff00);
								}
							}
						}
					}
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
			}
		}
	}

	/**
	 * Piano screen: 14 white and 11 black key rectangles whose ids are pitches passed to doAction.
	 */
	public class GUIPianoNoteBlock extends GUINoteBlockBase
	{

		protected List pianoKeys;

		@Override
		public void r_()
		{
			n.clear();
			n.add(new ban(29, l - 75, 5, 70, 20, bra.a("gui.changegui")));
			n.add(new ban(27, l / 2 - 65, m / 2 + 70, 65, 20, bra.a("gui.playnote")));
			n.add(new ban(28, l / 2 + 1, m / 2 + 70, 65, 20, bra.a("gui.exit")));
			if (!mc.F())
			{
				n.add(new ban(25, 5, 5, 75, 20, bra.a("switch.mode")));
			}
			else if (mc.c.h())
			{
				n.add(new ban(26, 5, 5, 125, 20, bra.a("switch.instrument")));
			}
			// Cleared for the same reason as n, since r_ rebuilds both lists.
			pianoKeys.clear();
			// White keys, each mapped to its note value
			for (int i = 0; i < 14; i++)
			{
				// The white keys get the natural notes according to getPitchName: G at 1 through F
				// at 23, skipping every sharp.
				byte pitch = 0;
				switch(i)
				{
				case 0:
					pitch = 1;
					break;				
				case 1:
					pitch = 3;
					break;					
				case 2:
					pitch = 5;
					break;					
				case 3:
					pitch = 6;
					break;					
				case 4:
					pitch = 8;
					break;					
				case 5:
					pitch = 10;
					break;					
				case 6:
					pitch = 11;
					break;					
				case 7:
					pitch = 13;
					break;					
				case 8:
					pitch = 15;
					break;					
				case 9:
					pitch = 17;
					break;					
				case 10:
					pitch = 18;
					break;					
				case 11:
					pitch = 20;
					break;					
				case 12:
					pitch = 22;
					break;					
				case 13:
					pitch = 23;
					break;
				}
				// Each white key is 14 wide at a 15-pixel pitch and 60 tall. Key 0 spans l/2-104
				// to l/2-90, and key 13 spans l/2+91 to l/2+105.
				pianoKeys.add(new guiRectangle(pitch, false, l / 2 + (-104 + i * 15), m / 2, l / 2 + (-90 + i * 15), m / 2 + 60, 0xffffffff, 0xffffffff));
			}

			// Black keys, drawn on top of the white ones
			pianoKeys.add(new guiRectangle(0, true, l / 2 + -110, m / 2 + -2, l / 2 + -99, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(2, true, l / 2 + -95, m / 2 + -2, l / 2 + -84, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(4, true, l / 2 + -80, m / 2 + -2, l / 2 + -69, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(7, true, l / 2 + -50, m / 2 + -2, l / 2 + -39, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(9, true, l / 2 + -35, m / 2 + -2, l / 2 + -24, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(12, true, l / 2 + -5, m / 2 + -2, l / 2 + 6, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(14, true, l / 2 + 10, m / 2 + -2, l / 2 + 21, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(16, true, l / 2 + 25, m / 2 + -2, l / 2 + 36, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(19, true, l / 2 + 55, m / 2 + -2, l / 2 + 66, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(21, true, l / 2 + 70, m / 2 + -2, l / 2 + 81, m / 2 + 35, 0xff000000, 0xff000000));
			pianoKeys.add(new guiRectangle(24, true, l / 2 + 100, m / 2 + -2, l / 2 + 111, m / 2 + 35, 0xff000000, 0xff000000));
		}

		@Override
		public void a(int mouseX, int mouseY, float partialTicks)
		{
			q_();
			// The grey background is drawn before the keys so the keys appear on top of it.
			a(l / 2 + -120, m / 2 + -60, l / 2 + 120, m / 2 + 65, 0xff999999, 0xff999999);
			a(mc.l, bra.a("gui.header"), l / 2, m / 2 - 55, 0x66ff00);
			for (int idx = 0; idx < pianoKeys.size(); idx++)
			{
				guiRectangle rectangle = (guiRectangle) pianoKeys.get(idx);
				rectangle.drawRectangle(mc, mouseX, mouseY);
			}

			// Uses the fontrenderer created in onInitCompleted. The letter row is at m/2+50 and
			// the number row at m/2+40 on the white keys.
			fontrenderer.b("G", l / 2 + -99, m / 2 + 50, 0);
			fontrenderer.b("A", l / 2 + -84, m / 2 + 50, 0);
			fontrenderer.b("B", l / 2 + -69, m / 2 + 50, 0);
			fontrenderer.b("C", l / 2 + -54, m / 2 + 50, 0);
			fontrenderer.b("D", l / 2 + -39, m / 2 + 50, 0);
			fontrenderer.b("E", l / 2 + -24, m / 2 + 50, 0);
			fontrenderer.b("F", l / 2 + -9, m / 2 + 50, 0);
			fontrenderer.b("G", l / 2 + 6, m / 2 + 50, 0);
			fontrenderer.b("A", l / 2 + 21, m / 2 + 50, 0);
			fontrenderer.b("B", l / 2 + 36, m / 2 + 50, 0);
			fontrenderer.b("C", l / 2 + 51, m / 2 + 50, 0);
			fontrenderer.b("D", l / 2 + 66, m / 2 + 50, 0);
			fontrenderer.b("E", l / 2 + 81, m / 2 + 50, 0);
			fontrenderer.b("F", l / 2 + 96, m / 2 + 50, 0);
			fontrenderer.b("1", l / 2 + -99, m / 2 + 40, 0x458b00);
			fontrenderer.b("3", l / 2 + -84, m / 2 + 40, 0x458b00);
			fontrenderer.b("5", l / 2 + -69, m / 2 + 40, 0x458b00);
			fontrenderer.b("6", l / 2 + -54, m / 2 + 40, 0x458b00);
			fontrenderer.b("8", l / 2 + -39, m / 2 + 40, 0x458b00);
			fontrenderer.b("10", l / 2 + -26, m / 2 + 40, 0x458b00);
			fontrenderer.b("11", l / 2 + -11, m / 2 + 40, 0x458b00);
			fontrenderer.b("13", l / 2 + 4, m / 2 + 40, 0x458b00);
			fontrenderer.b("15", l / 2 + 19, m / 2 + 40, 0x458b00);
			fontrenderer.b("17", l / 2 + 34, m / 2 + 40, 0x458b00);
			fontrenderer.b("18", l / 2 + 49, m / 2 + 40, 0x458b00);
			fontrenderer.b("20", l / 2 + 64, m / 2 + 40, 0x458b00);
			fontrenderer.b("22", l / 2 + 79, m / 2 + 40, 0x458b00);
			fontrenderer.b("23", l / 2 + 94, m / 2 + 40, 0x458b00);
				
			// Sharp names and their pitch numbers are drawn over the black keys at m/2+25 and
			// m/2+15.
			a(fontrenderer, "F#", l / 2 + -104, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "G#", l / 2 + -89, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "A#", l / 2 + -74, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "C#", l / 2 + -44, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "D#", l / 2 + -29, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "F#", l / 2 + 1, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "G#", l / 2 + 16, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "A#", l / 2 + 31, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "C#", l / 2 + 61, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "D#", l / 2 + 76, m / 2 + 25, 0xffffff);				
			a(fontrenderer, "F#", l / 2 + 106, m / 2 + 25, 0xffffff);
			
			a(fontrenderer, "0", l / 2 + -104, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "2", l / 2 + -89, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "4", l / 2 + -74, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "7", l / 2 + -44, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "9", l / 2 + -29, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "12", l / 2 + 0, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "14", l / 2 + 15, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "16", l / 2 + 30, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "19", l / 2 + 60, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "21", l / 2 + 75, m / 2 + 15, 0x7cfc00);				
			a(fontrenderer, "24", l / 2 + 106, m / 2 + 15, 0x7cfc00);

			b(mc.l, bra.a("gui.instrument") + ": §e" + getInstrumentType(), l / 2 - 110, m / 2 - 40, 0xffffff);
			b(mc.l, bra.a("gui.pitch") + ": §e" + NoteBlockHelper.getPitchName(note), l / 2 - 110, m / 2 - 30, 0xffffff);
			b(mc.l, bra.a("gui.count") + ": §e" + note, l / 2 - 110, m / 2 - 20, 0xffffff);
			if (!mc.F())
			{
				b(mc.l, bra.a("gui.mode") + ": §e" + getModeName(), 90, 11, 0xffffff);
			}
			b(mc.l, bra.a("gui.closehint", Keyboard.getKeyName(key.i())), l - 107, m - 10, 0xffffff);
			for (int i = 0; i < n.size(); i++)
			{
				ban button = (ban) n.get(i);
				button.a(mc, mouseX, mouseY);
			}

		}

		@Override
		protected void a(int mouseX, int mouseY, int mouseButton)
		{
			// Only button 0 hits keys. A white key under a hovered black key reports no click, so
			// only the black key's pitch is sent. The call to super still processes the ordinary
			// buttons.
			if (mouseButton == 0)
			{
				for (int idx = 0; idx < pianoKeys.size(); idx++)
				{
					guiRectangle rectangle = (guiRectangle) pianoKeys.get(idx);
					if (rectangle.mouseClicked(mouseX, mouseY))
					{
						doAction(rectangle.id);
					}
				}

			}
			super.a(mouseX, mouseY, mouseButton);
		}

		public GUIPianoNoteBlock(azd minecraft, int x, int y, int z)
		{
			super(minecraft, x, y, z);
			pianoKeys = new ArrayList();
		}
	}

	/**
	 * Key rectangle whose hover and click logic share the outer hoveringTop field with the other
	 * keys. White keys are drawn first, so they see the hoveringTop left by the previous frame's
	 * black keys.
	 */
	public class guiRectangle extends bai
	{

		private int xs;
		private int ys;
		private int xe;
		private int ye;
		private int c1;
		private int c2;
		private boolean isTop;
		private int id;

		public void drawRectangle(azd minecraft, int mouseX, int mouseY)
		{
			// The left and top edges are inclusive, while the right and bottom edges are
			// exclusive.
			boolean hovered = mouseX >= xs && mouseY >= ys && mouseX < xe && mouseY < ye;
			if (hovered)
			{
				// A hovered black key takes precedence over the white key below it
				if (!isTop && hoveringTop >= 0)
				{
					// A white key under a hovered black key keeps its normal colours, so only the
					// black key is highlighted.
					a(xs, ys, xe, ye, c1, c2);
				}
				else
				{
					if (isTop)
					{
						hoveringTop = id;
					}
					// The hover shade is picked by exact c1 value. A hovered key with any other c1
					// is drawn with neither branch.
					if (c1 == 0xff000000)
					{
						a(xs, ys, xe, ye, 0xff333333, 0xff333333);
					}
					if (c1 == 0xffffffff)
					{
						a(xs, ys, xe, ye, 0xffcccccc, 0xffcccccc);
					}
				}
			}
			else
			{
				// A black key clears hoveringTop only if it was the key that set it, so another
				// key's hover is not erased.
				if (isTop && hoveringTop >= 0 && hoveringTop == id)
				{
					hoveringTop = -1;
				}
				a(xs, ys, xe, ye, c1, c2);
			}
		}

		public boolean mouseClicked(int mouseX, int mouseY)
		{
			boolean hovered = mouseX >= xs && mouseY >= ys && mouseX < xe && mouseY < ye;
			if (hovered)
			{
				return isTop || hoveringTop < 0;
			}
			else
			{
				return false;
			}
		}

		public guiRectangle(int id, boolean isTop, int xs, int ys, int xe, int ye, int c1, int c2)
		{
			this.id = id;
			this.xs = xs;
			this.ys = ys;
			this.xe = xe;
			this.ye = ye;
			this.c1 = c1;
			this.c2 = c2;
			this.isTop = isTop;
		}
	}

	/**
	 * Static helpers. cycleInstrument reads mc, so setMinecraft must run first, which
	 * onInitCompleted does.
	 */
	public static class NoteBlockHelper
	{

		public static azd mc = null;

		public static void setMinecraft(azd minecraft)
		{
			mc = minecraft;
		}

		/**
		 * Falls back to the piano entry when the material matches none of the four checked
		 * materials.
		 */
		public static String getInstrumentType(avf material)
		{
			String s = bra.a("instrument.piano");
			if (material == avf.e)
			{
				s = bra.a("instrument.bassdrum");
			}
			else if (material == avf.p)
			{
				s = bra.a("instrument.snaredrum");
			}
			else if (material == avf.s)
			{
				s = bra.a("instrument.clicks");
			}
			else if (material == avf.d)
			{
				s = bra.a("instrument.bassguitar");
			}
			return s;
		}

		/**
		 * Uses the same material order as getInstrumentType, giving 0 for the fallback and 1..4
		 * for the matches.
		 */
		public static byte getInstrumentTypeInt(avf material)
		{
			byte type = 0;
			if (material == avf.e)
			{
				type = 1;
			}
			else if (material == avf.p)
			{
				type = 2;
			}
			else if (material == avf.s)
			{
				type = 3;
			}
			else if (material == avf.d)
			{
				type = 4;
			}
			return type;
		}

		// Returns the block to place under the note block to switch to the next instrument
		public static ahu cycleInstrument(int x, int y, int z)
		{
			// Tests run in order, and any material not listed yields ahz.b.
			avf material = mc.f.a(x, y - 1, z).o();
			if (material == avf.e)
			{
				return ahz.d;
			}
			if (material == avf.c || material == avf.a || material == avf.b)
			{
				return ahz.m;
			}
			if (material == avf.p)
			{
				return ahz.w;
			}
			if (material == avf.s)
			{
				return ahz.r;
			}
			else
			{
				return ahz.b;
			}
		}

		/**
		 * Covers 0..24 from F# up two octaves to F#. Any other value, including the -1 for
		 * unknown, gives "?".
		 */
		public static String getPitchName(int pitch)
		{
			switch (pitch)
			{
				case 0:
					return "F#";
				case 1:
					return "G ";
				case 2:
					return "G#";
				case 3:
					return "A ";
				case 4:
					return "A#";
				case 5:
					return "B ";
				case 6:
					return "C ";
				case 7:
					return "C#";
				case 8:
					return "D ";
				case 9:
					return "D#";
				case 10:
					return "E ";
				case 11:
					return "F ";
				case 12:
					return "F#";
				case 13:
					return "G ";
				case 14:
					return "G#";
				case 15:
					return "A ";
				case 16:
					return "A#";
				case 17:
					return "B";
				case 18:
					return "C ";
				case 19:
					return "C#";
				case 20:
					return "D ";
				case 21:
					return "D#";
				case 22:
					return "E ";
				case 23:
					return "F ";
				case 24:
					return "F#";				
				default:
					return "?";
			}
		}
	}

	@Expose
	@SerializedName("button_names")
	public String[] names;
	public azd mc;
	public mj theWorld;
	@Expose
	@SerializedName("switch_mode")
	public int mode;
	@Expose
	@SerializedName("gui_state")
    public boolean guiPiano;
	@Expose
	@SerializedName("hud_baseline")
	public int hudBaseLine;
	/**
	 * Each entry is an int[4] of {x, y, z, pitch}. addNoteBlockInfo keeps at most one entry per
	 * position.
	 */
	public ArrayList noteBlockInfo;
	public GUIOverlay overlay;
	public aza key;
	public bag fontrenderer;
	/**
	 * -1 means no black key is hovered; otherwise it holds the hovered black key's pitch id.
	 */
	public int hoveringTop;

	public LiteModNoteBlockDisplay()
	{
		names = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24" };
		// The key defaults to F; both screens and the overlay hints show its current key name.
		key = new aza("key.noteblock", Keyboard.KEY_F, "noteblockdisplay.name");
		mode = 0;
		guiPiano = false;
		hudBaseLine = 32;
		noteBlockInfo = new ArrayList();
		fontrenderer = null;
		hoveringTop = -1;
	}

	
	@Override
	public String getVersion()
	{
		return "1.3";
	}

	@Override
	public String getName()
	{
		return "Note Block Display";
	}

	@Override
	public void init(File configPath)
	{
		LiteLoader.getInput().registerKeyBinding(key);
	}

	@Override
	public void onInitCompleted(azd minecraft, LiteLoader loader)
	{
		mc = minecraft;
        // Screens that use fontrenderer, like the piano screen, rely on this having run; it is
        // null before.
        fontrenderer = new bag(minecraft.u, new bqo("textures/font/ascii.png"), minecraft.N(), true);
		overlay = new GUIOverlay();
		BlockActionPacketHandler.setLoader(loader);
		NoteBlockHelper.setMinecraft(minecraft);
	}

	@Override
	public void onTick(azd minecraft, float partialTicks, boolean inGame, boolean clock)
	{
		if (inGame)
		{
			// The config is written after each key-triggered toggle, which saves mode and guiPiano
			// as changed in the screens.
			if (key.f())
			{
				toggleGUI();
				LiteLoader.getInstance().writeConfig(this);
			}
			overlay.renderGameOverlay();
		}
	}

	@Override
	public void upgradeSettings(String version, File configPath, File oldConfigPath)
	{
	}

	/**
	 * Acts only when the targeted tile entity's q() is ahz.B. It opens a screen when mc.n is null
	 * and otherwise closes the current one.
	 */
	public void toggleGUI()
	{
		ayi target = mc.t;
		if (target != null)
		{
			and tileEntity = mc.f.o(target.b, target.c, target.d);
			if (tileEntity != null)
			{
				ahu block = tileEntity.q();
				if (block != null)
				{
					if (block == ahz.B)
					{
						if (mc.n == null)
						{
							if (guiPiano)
							{
								mc.a(new GUIPianoNoteBlock(mc, target.b, target.c, target.d));
							}
							else
							{
								mc.a(new GUINoteBlock(mc, target.b, target.c, target.d));
							}
						}
						else
						{
							mc.a(null);
							mc.k();
						}
					}
				}
			}
		}
	}

	/**
	 * Replaces the pitch if the position is already present, otherwise appends. Storing 5 and then
	 * 7 for the same x, y, z leaves a single entry with 7.
	 */
	public void addNoteBlockInfo(int x, int y, int z, int pitch)
	{
		int index = getNoteBlockInfoIndex(x, y, z);
		if (index >= 0)
		{
			noteBlockInfo.set(index, (new int[] { x, y, z, pitch }));
		}
		else
		{
			noteBlockInfo.add(new int[] { x, y, z, pitch });
		}
	}

	/**
	 * Linear scan that returns the first matching index, or -1.
	 */
	public int getNoteBlockInfoIndex(int x, int y, int z)
	{
		for (int l = 0; l < noteBlockInfo.size(); l++)
		{
			if (((int[]) noteBlockInfo.get(l))[0] == x && ((int[]) noteBlockInfo.get(l))[1] == y && ((int[]) noteBlockInfo.get(l))[2] == z)
			{
				return l;
			}
		}

		return -1;
	}

	/**
	 * Returns -1 for an unknown position, which the screens and the overlay treat as an unknown
	 * pitch.
	 */
	public int getNoteBlockPitch(int x, int y, int z)
	{
		int index = getNoteBlockInfoIndex(x, y, z);
		if (index >= 0)
		{
			return ((int[]) noteBlockInfo.get(index))[3];
		}
		else
		{
			return -1;
		}
	}

	@Override
	public Class<? extends ConfigPanel> getConfigPanelClass()
	{
		return NBDConfigPanel.class;
	}

	/**
	 * The value is stored as given, with no range check.
	 */
	public void setBaseLine(int value)
	{
		this.hudBaseLine = value;
	}

	public int getBaseLine()
	{
		return this.hudBaseLine;
	}
	
}

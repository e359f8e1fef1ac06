package xaero.mods.noteblockdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ahu;
import unnamed.ahz;
import unnamed.anx;
import unnamed.azd;
import unnamed.Start;
import xaero.mods.noteblockdisplay.LiteModNoteBlockDisplay.GUINoteBlock;
import xaero.mods.noteblockdisplay.LiteModNoteBlockDisplay.GUIPianoNoteBlock;
import xaero.mods.noteblockdisplay.LiteModNoteBlockDisplay.NoteBlockHelper;

/** Drives the mod through the start, as the host joins it, one event at a time. */
public class NoteBlockDisplayTest {

	/**
	 * Each test gets a fresh folder, so a config file written by one test is never read by
	 * another.
	 */
	@Rule
	public TemporaryFolder configDir = new TemporaryFolder();

	private Start start;
	private azd mc;
	private LiteModNoteBlockDisplay mod;

	/**
	 * azd.A() returns the client this Start just built, because the azd constructor sets the
	 * static instance. The mod is taken as the first loaded mod.
	 */
	private void start(boolean multi, boolean creative) throws Exception {
		start = new Start(multi, creative, configDir.getRoot());
		mc = azd.A();
		mod = (LiteModNoteBlockDisplay) LiteLoader.getInstance().getLoadedMods().get(0);
	}

	/** What the events print. */
	private String run(String... events) throws Exception {
		// Output is restored in finally, so an event that throws does not leave later output
		// swallowed by the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String event : events)
				start.event(event);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	private static int count(String printed, String part) {
		// part is a regular expression, and the limit -1 keeps trailing empty strings, so a match
		// at the very end still counts: splitting "a,b," on "," gives three pieces, which is two
		// matches.
		return printed.split(part, -1).length - 1;
	}

	/**
	 * 0,64,0 is the note block on stone that Start points the player at, and its field a is the
	 * pitch.
	 */
	private anx serverNote() {
		return (anx) mc.server.a(0).o(0, 64, 0);
	}

	private JsonObject config() throws Exception {
		return new JsonParser().parse(new FileReader(new File(configDir.getRoot(), "noteblockdisplay.json"))).getAsJsonObject();
	}

	@Test
	public void loadingFindsTheModItsTransformerAndKey() throws Exception {
		start(false, false);
		assertEquals("Note Block Display", mod.getName());
		assertEquals("1.3", mod.getVersion());
		assertTrue(BlockActionPacketTransformer.isInjected());
		assertSame(mod.key, LiteLoader.getInput().getBindings().get(0));
		// 33 is the LWJGL code of F, the key that the HUD text names.
		assertEquals(33, mod.key.i());
		assertSame(mc, NoteBlockHelper.mc);
	}

	@Test
	public void blockActionsAreTrackedOneEntryPerPosition() throws Exception {
		start(true, false);
		// Block 2,64,0 sits on sand, which anx.instrument maps to 2. The second packet for the
		// same position replaces the first entry rather than adding one.
		String printed = run("packet 2 64 0 7", "packet 2 64 0 9");
		assertTrue(printed.contains("note 2,64,0 instrument 2 pitch 7"));
		assertEquals(9, mod.getNoteBlockPitch(2, 64, 0));
		assertEquals(1, mod.noteBlockInfo.size());
	}

	@Test
	public void hudShowsTheNoteBlockAtTheBaseLine() throws Exception {
		start(false, false);
		// On stone, instrument 1 shows as Bass drum. The lines start at the default baseline 32
		// and each is 10 pixels lower: 32, 42, 52, 62, 72. Count shows the same number as the
		// pitch, 3.
		serverNote().a = 3;
		String printed = run("tick");
		assertTrue(printed.contains("text 2,32 #66ff00 Note Block Display"));
		assertTrue(printed.contains("text 2,42 #ffffff Instrument: Bass drum"));
		assertTrue(printed.contains("text 2,52 #ffffff Pitch: A"));
		assertTrue(printed.contains("text 2,62 #ffffff Count: 3"));
		assertTrue(printed.contains("text 2,72 #66ff00 Press F to open"));
	}

	@Test
	public void hudOnAServerShowsTrackedPitchesOnly() throws Exception {
		start(true, false);
		// With no tracked block action the pitch is unknown and shows as "?" and -1. A tracked 24
		// shows as F#.
		assertTrue(run("tick").contains("Pitch: ?\ntext 2,62 #ffffff Count: -1"));
		assertTrue(run("packet 0 64 0 24").contains("Pitch: F#\ntext 2,62 #ffffff Count: 24"));
	}

	@Test
	public void hudDrawsNothingForOtherBlocksOrWhenHidden() throws Exception {
		start(false, false);
		// 0,63,0 is the stone below the note block, and none clears the hit result. Key 59 is F1,
		// which hides the HUD when no screen is open.
		assertFalse(run("look 0 63 0").contains("text"));
		assertFalse(run("look none").contains("text"));
		assertFalse(run("key 59", "look 0 64 0").contains("text"));
	}

	@Test
	public void keyOpensAndClosesTheScreenAndWritesTheConfig() throws Exception {
		start(false, false);
		// Opening the screen writes the config file. With a screen open, keys go to the screen:
		// the binding's key closes it again, and so does code 1, Escape.
		run("key");
		assertTrue(mc.n instanceof GUINoteBlock);
		assertTrue(new File(configDir.getRoot(), "noteblockdisplay.json").exists());
		run("key");
		assertNull(mc.n);
		mod.guiPiano = true;
		run("key");
		assertTrue(mc.n instanceof GUIPianoNoteBlock);
		run("key 1");
		assertNull(mc.n);
	}

	@Test
	public void screenClosesOncePointingElsewhere() throws Exception {
		start(false, false);
		// 2,64,0 is a different note block, so the tick after the look closes the screen.
		run("key", "look 2 64 0");
		assertNull(mc.n);
	}

	@Test
	public void gridScreenShowsItsButtonsAndTexts() throws Exception {
		start(true, false);
		// The grid has buttons 0 to 24, one per pitch. On the server, opening sends a dig, so the
		// block at its starting pitch 0 plays and Count reads 0. Pitch 0 shows as F#, as 24 does.
		// The mode starts at Fast. In creative single player the mode button becomes Switch
		// instrument.
		String printed = run("key", "tick");
		for (int i = 0; i < 25; i++)
			assertTrue(printed.contains("button " + i + " ") && printed.contains("\"" + i + "\""));
		for (String text : new String[] { "\"Play\"", "\"Exit\"", "\"Change layout\"", "\"Switch mode\"", "Instrument: Bass drum", "Pitch: F#", "Count: 0", "Mode: Fast", "Press F to close" })
			assertTrue(text, printed.contains(text));
		start(false, true);
		assertTrue(run("key").contains("\"Switch instrument\""));
	}

	@Test
	public void pianoShowsItsKeysHighlightsAndBlackKeysWinClicks() throws Exception {
		start(false, false);
		mod.guiPiano = true;
		String printed = run("key");
		// The 25 pitches are drawn as 14 white keys and 11 black ones. At x 110 the white key G,
		// pitch 1, spans 109 to 123 across and 120 to 180 down. A click at y 125 leaves the pitch
		// at 0, so the black key there took it. At y 170 the white key takes the click.
		assertEquals(14, count(printed, "ffffffff ffffffff"));
		assertEquals(11, count(printed, "ff000000 ff000000"));
		assertTrue(printed.contains("text 114,170 #000000 G") && printed.contains("text centred 319,135 #7cfc00 24"));
		assertTrue(run("move 110 170").contains("rect 109,120-123,180 ffcccccc"));
		run("click 110 125");
		assertEquals(0, serverNote().a);
		run("click 110 170");
		assertEquals(1, serverNote().a);
	}

	@Test
	public void singlePlayerSetsThePitchOrReplaysIt() throws Exception {
		start(false, false);
		// In single player, a pitch button sets the server block's pitch directly and plays it.
		// Clicking the same pitch again only replays it.
		assertTrue(run("key", "click 150 95").contains("note 0,64,0 instrument 1 pitch 5"));
		assertEquals(5, serverNote().a);
		assertTrue(run("click 150 95").contains("note 0,64,0 instrument 1 pitch 5"));
		assertEquals(5, serverNote().a);
	}

	@Test
	public void serverClicksTheBlockUntilThePitchIsReached() throws Exception {
		start(true, false);
		serverNote().a = 22;
		assertTrue(run("key", "tick").contains("send dig 0,64,0"));
		// Going from 22 to pitch 1 takes four use packets, each raising the pitch by one with 24
		// wrapping to 0: 23, 24, 0, 1. The clicks run on a separate thread, hence the wait.
		String printed = run("click 175 75", "wait 300");
		assertEquals(4, count(printed, "send use 0,64,0"));
		assertEquals(1, mod.getNoteBlockPitch(0, 64, 0));
		assertEquals(1, serverNote().a);
		// two clicks handled in one frame start one click thread only
		((GUINoteBlock) mc.n).doAction(2);
		((GUINoteBlock) mc.n).doAction(3);
		// The block ends at 2, not 3, so the second action in the same frame sent no clicks of its
		// own.
		run("wait 300", "tick");
		assertEquals(2, serverNote().a);
	}

	@Test
	public void playInEachCase() throws Exception {
		start(false, false);
		// In single player, Play plays the current pitch 0. On a server in survival it sends a
		// dig, the second after the one sent on opening. In creative on a server it sends nothing
		// and writes six chat lines for the two clicks.
		assertTrue(run("key", "click 150 175").contains("note 0,64,0 instrument 1 pitch 0"));
		start(true, false);
		assertEquals(2, count(run("key", "click 150 175"), "send dig 0,64,0"));
		start(true, true);
		String printed = run("key", "click 150 175", "click 175 75");
		assertEquals(2 * 3, count(printed, "chat \\[NBD\\] "));
		assertFalse(printed.contains("send"));
		// Once a pitch is tracked, Play still sends nothing. Of the two notes printed, one comes
		// from the packet and one from Play.
		printed = run("packet 0 64 0 4", "click 150 175");
		assertEquals(2, count(printed, "note 0,64,0 instrument 1 pitch 4\n"));
		assertFalse(printed.contains("send"));
	}

	@Test
	public void switchModeCyclesTheClickDelay() throws Exception {
		start(true, false);
		// Modes cycle from 0 (Fast) to 1, to 2 (Slow), then back to Fast. In Slow mode only one
		// use goes out in the first 50 ms, and three more follow within the next second.
		run("key", "click 10 10");
		assertEquals(1, mod.mode);
		assertTrue(run("click 10 10").contains("Mode: Slow"));
		assertEquals(1, count(run("click 253 70", "wait 50"), "send use"));
		assertEquals(3, count(run("wait 1000"), "send use"));
		assertTrue(run("click 10 10").contains("Mode: Fast"));
	}

	@Test
	public void switchInstrumentReplacesTheBlockBelow() throws Exception {
		start(false, true);
		run("key");
		// Each click puts the next block under 0,64,0 and names its instrument: dirt is Piano,
		// sand is Snare drum, glass is Clicks, log is Bass guitar, and stone, the block Start
		// placed, is Bass drum again.
		String[] names = { "Piano", "Snare drum", "Clicks", "Bass guitar", "Bass drum" };
		ahu[] blocks = { ahz.d, ahz.m, ahz.w, ahz.r, ahz.b };
		for (int i = 0; i < names.length; i++) {
			assertTrue(names[i], run("click 10 10").contains("Instrument: " + names[i] + "\n"));
			assertSame(blocks[i], mc.f.a(0, 63, 0));
		}
	}

	@Test
	public void changeLayoutReopensTheOtherScreen() throws Exception {
		start(false, false);
		// The button at 360,10 flips guiPiano and reopens the screen in the other layout.
		run("key", "click 360 10");
		assertTrue(mod.guiPiano);
		assertTrue(mc.n instanceof GUIPianoNoteBlock);
		run("click 360 10");
		assertTrue(mc.n instanceof GUINoteBlock);
	}

	@Test
	public void settingsPanelTakesOnlyValuesThatFit() throws Exception {
		start(false, false);
		// The default baseline is 32. Key 14 (Backspace) followed by typing 4 gives 34. An empty
		// field, a non-number or 431 shows red and is not taken. 430 is taken when the panel
		// closes. 4301 is red again, so the value stays 430 in both the mod and the config.
		assertTrue(run("panel").contains("field 249,1 #e0e0e0 32"));
		assertTrue(run("key 14", "type 4").contains("field 249,1 #e0e0e0 34"));
		assertTrue(run("key 14", "key 14").contains("field 249,1 #ff0000 \n"));
		assertTrue(run("type x").contains("#ff0000 x"));
		assertTrue(run("key 14", "type 431").contains("#ff0000 431"));
		run("key 14", "type 0", "panel");
		assertEquals(430, mod.hudBaseLine);
		run("panel", "type 1", "panel");
		assertEquals(430, mod.hudBaseLine);
		assertEquals(430, config().get("hud_baseline").getAsInt());
	}

	@Test
	public void configHoldsTheCurrentValues() throws Exception {
		// The config holds button_names, switch_mode, gui_state and hud_baseline, all written from
		// the mod's current fields.
		start(false, false);
		mod.mode = 2;
		mod.guiPiano = true;
		mod.names[3] = "c";
		LiteLoader.getInstance().writeConfig(mod);
		JsonObject config = config();
		assertEquals("c", config.getAsJsonArray("button_names").get(3).getAsString());
		assertEquals(2, config.get("switch_mode").getAsInt());
		assertTrue(config.get("gui_state").getAsBoolean());
		assertEquals(32, config.get("hud_baseline").getAsInt());
	}

	@Test
	public void clicksNeededWrapAndPitchNames() throws Exception {
		start(false, false);
		GUINoteBlock screen = mod.new GUINoteBlock(mc, 0, 64, 0);
		// With note 22, the wrap reaches 1 in four clicks and 22 in none. Targets 25 and -1 give
		// -1, and pitch -1 is named "?".
		screen.note = 22;
		assertEquals(4, screen.getClicksNeeded(1));
		assertEquals(0, screen.getClicksNeeded(22));
		assertEquals(-1, screen.getClicksNeeded(25));
		assertEquals(-1, screen.getClicksNeeded(-1));
		assertEquals("?", NoteBlockHelper.getPitchName(-1));
		assertEquals("F#", NoteBlockHelper.getPitchName(24));
	}
}

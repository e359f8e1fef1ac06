/*
 * Shows a config panel with one editable number, the base line, which is loaded from the mod when
 * the panel opens and written back with the config when it closes. Keystrokes go to the text box,
 * and clicks are forwarded to it. An edit that parses to a number in range updates the kept value
 * and colors the text light grey. Otherwise the text turns red and the last good value stays.
 */
package xaero.mods.noteblockdisplay;

import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;
import com.mumfrey.liteloader.modconfig.ConfigPanelHost;

import unnamed.azd;
import unnamed.bap;
import unnamed.bra;

public class NBDConfigPanel implements ConfigPanel {
	
	private int baseLine = 32;
	private bap guiBaseLine;
	
	private static int badColor = 0xFF0000;
	private static int goodColor = 0xE0E0E0;
	
	private int colKey = 0;
	private int colValue = 0;
	
	private azd mc = azd.A();
	private LiteModNoteBlockDisplay nbdMod = null;

	@Override
	public String getPanelTitle() {
		return bra.a("noteblockdisplay.name");
	}

	@Override
	public int getContentHeight() {
		return -1;
	}

	@Override
	public void onPanelShown(ConfigPanelHost host) {
		// The columns split the width at 1.5/6 and 3.5/6, so for a 300-wide host the label sits at
		// x 75 and the box at x 175.
		colKey = (int)(host.getWidth()*1.5F/6F);
		colValue = (int)(host.getWidth()*3.5F/6F);
		nbdMod = (LiteModNoteBlockDisplay) host.getMod();
		baseLine = nbdMod.getBaseLine();
		// text field one font line high (plus padding)
		guiBaseLine = new bap(mc.l, colValue, 1, 40, mc.l.a+3);
		guiBaseLine.f(5);
		guiBaseLine.b(true);
		guiBaseLine.a(Integer.toString(baseLine));
	}
	
	@Override
	public void onPanelResize(ConfigPanelHost host) {	
	}

	@Override
	public void onPanelHidden() {
		// Saves the last accepted value rather than the raw text, so an invalid entry left in the
		// box is discarded.
		nbdMod.setBaseLine(baseLine);
		LiteLoader.getInstance().writeConfig(nbdMod);
	}

	@Override
	public void onTick(ConfigPanelHost host) {
	}

	@Override
	public void drawPanel(ConfigPanelHost host, int mouseX, int mouseY, float partialTicks) {
		mc.l.b(bra.a("gui.settings.baseline"), colKey, 3, 0xFF999999);
		guiBaseLine.f();	
	}

	@Override
	public void mousePressed(ConfigPanelHost host, int mouseX, int mouseY, int mouseButton) {
		guiBaseLine.a(mouseX, mouseY, mouseButton);
	}

	@Override
	public void mouseReleased(ConfigPanelHost host, int mouseX, int mouseY, int state) {
	}

	@Override
	public void mouseMoved(ConfigPanelHost host, int mouseX, int mouseY) {	
	}

	@Override
	public void keyPressed(ConfigPanelHost host, char keyChar, int keyCode) {
		if (guiBaseLine.a(keyChar, keyCode)) {
			String bufStr = guiBaseLine.b();
			try {
				// accept only values that keep the display on screen
				int bufInt = Integer.parseInt(bufStr);
				// The upper bound is mc.e minus 50: if mc.e is 240, then 190 is accepted and 191
				// turns the text red.
				if (bufInt >= 0 && bufInt <= mc.e - 50) {
					baseLine = bufInt;
					guiBaseLine.g(goodColor);
				}
				else
					guiBaseLine.g(badColor);
			} catch (NumberFormatException e) {
				guiBaseLine.g(badColor);
			}
		}
	}
}

// Stand-in for Minecraft 1.7.2's key binding: counts the presses of its key.
package unnamed;

import org.lwjgl.input.Keyboard;

public class aza {

	private final String description;
	private final int keyCode;
	private final String category;
	private int presses = 0;

	public aza(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	/** True once per press. */
	public boolean f() {
		if (presses == 0)
			return false;
		presses--;
		return true;
	}

	public int i() {
		return keyCode;
	}

	public void press() {
		presses++;
	}

	@Override
	public String toString() {
		return bra.a(description) + " (" + bra.a(category) + "): " + Keyboard.getKeyName(keyCode) + ", code " + keyCode;
	}
}

// Stand-in for Minecraft 1.7.2's text field: takes typed characters and backspace while focused.
package unnamed;

public class bap {

	private final bag font;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private int maxLength = 32;
	private boolean focused = false;
	private String text = "";
	private int colour = 0xE0E0E0;

	public bap(bag font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void f(int length) {
		maxLength = length;
	}

	public void b(boolean focus) {
		focused = focus;
	}

	public void a(String newText) {
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
	}

	public String b() {
		return text;
	}

	public void f() {
		font.print("field ", text, x, y, colour);
	}

	public void a(int mouseX, int mouseY, int mouseButton) {
		focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	/** True when the field took the key. */
	public boolean a(char typedChar, int keyCode) {
		if (!focused)
			return false;
		// Deletes only the last character; the game's field edits at a cursor and handles more
		// keys.
		if (keyCode == 14) {
			if (text.length() > 0)
				text = text.substring(0, text.length() - 1);
			return true;
		}
		// Unlike the game, lets § through.
		if (typedChar < ' ' || typedChar == 127)
			return false;
		if (text.length() < maxLength)
			text += typedChar;
		return true;
	}

	public void g(int textColour) {
		colour = textColour;
	}
}

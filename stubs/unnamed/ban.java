// Stand-in for Minecraft 1.7.2's button: drawing it prints one line.
package unnamed;

public class ban {

	public int k;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final String label;

	public ban(int id, int x, int y, int width, int height, String label) {
		k = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}

	public void a(azd mc, int mouseX, int mouseY) {
		System.out.println("button " + k + " " + x + "," + y + " " + width + "x" + height + " \"" + label + "\"" + (isUnder(mouseX, mouseY) ? " hover" : ""));
	}

	/**
	 * Bounds only; the game's click test also checks enabled and visible.
	 */
	public boolean isUnder(int mouseX, int mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}

// Stand-in for Minecraft 1.7.2's drawing base (Gui): each text and rectangle prints one line.
package unnamed;

public class bai {

	/** centred text */
	public void a(bag font, String text, int x, int y, int colour) {
		font.print("centred ", text, x, y, colour);
	}

	public void b(bag font, String text, int x, int y, int colour) {
		font.b(text, x, y, colour);
	}

	/** gradient rectangle */
	protected void a(int x1, int y1, int x2, int y2, int colour1, int colour2) {
		System.out.println(String.format("rect %d,%d-%d,%d %08x %08x", x1, y1, x2, y2, colour1, colour2));
	}
}

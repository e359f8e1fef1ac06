// Stand-in for Minecraft 1.7.2's font: drawing a text prints one line, without colour codes.
package unnamed;

public class bag {

	/** line height */
	public int a = 9;

	public bag(azd.Options options, bqo texture, Object textureManager, boolean unicode) {
	}

	public void b(String text, int x, int y, int colour) {
		print("", text, x, y, colour);
	}

	void print(String how, String text, int x, int y, int colour) {
		System.out.println(String.format("text %s%d,%d #%06x %s", how, x, y, colour & 0xFFFFFF, text.replaceAll("\u00a7.", "")));
	}
}

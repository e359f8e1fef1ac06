// Stand-in for Minecraft 1.7.2's chat text.
package unnamed;

public class fh {

	final String text;

	public fh(String text) {
		this.text = text;
	}
}

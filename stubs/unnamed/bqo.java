// Stand-in for Minecraft 1.7.2's resource location.
package unnamed;

public class bqo {

	/**
	 * The path is dropped, unlike the game's resource location, which keeps it.
	 */
	public bqo(String path) {
	}
}

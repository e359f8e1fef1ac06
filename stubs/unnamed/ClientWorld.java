// Stand-in for Minecraft 1.7.2's client world: a block event on it plays the note.
package unnamed;

public class ClientWorld extends World {

	@Override
	public void c(int x, int y, int z, ahu block, int instrument, int pitch) {
		System.out.println("note " + x + "," + y + "," + z + " instrument " + instrument + " pitch " + pitch);
	}
}

// Stand-in for Minecraft 1.7.2's use-block packet (a right click on a block).
package unnamed;

public class jc extends Packet {

	private final int face;

	/**
	 * The held item and hit point are dropped, unlike the game's packet, which keeps them.
	 */
	public jc(int x, int y, int z, int face, Object heldItem, float hitX, float hitY, float hitZ) {
		super(x, y, z);
		this.face = face;
	}

	@Override
	public String toString() {
		return "use " + x + "," + y + "," + z + " face " + face;
	}
}

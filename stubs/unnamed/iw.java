// Stand-in for Minecraft 1.7.2's dig packet (a left click on a block).
package unnamed;

public class iw extends Packet {

	final int status;
	private final int face;

	public iw(int status, int x, int y, int z, int face) {
		super(x, y, z);
		this.status = status;
		this.face = face;
	}

	@Override
	public String toString() {
		return "dig " + x + "," + y + "," + z + " face " + face + " status " + status;
	}
}

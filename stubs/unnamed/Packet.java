// Stand-in for Minecraft 1.7.2's packet, here one the client sends about a block.
package unnamed;

public abstract class Packet {

	final int x;
	final int y;
	final int z;

	Packet(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}

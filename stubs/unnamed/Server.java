// Stand-in for a Minecraft 1.7.2 server, the integrated one in single player or a remote one: it
// holds the server world and answers a click on a note block as a server does. A use-block packet
// raises the pitch by one (24 wraps to 0), a dig packet plays the block; both send the block
// action back.
package unnamed;

public class Server {

	private final mj world;

	public Server(azd client) {
		world = new mj(client);
	}

	public mj a(int dimension) {
		return world;
	}

	public void receive(Packet packet) {
		and tileEntity = world.o(packet.x, packet.y, packet.z);
		if (!(tileEntity instanceof anx))
			return;
		anx note = (anx) tileEntity;
		if (packet instanceof jc)
			note.a = (byte) ((note.a + 1) % 25);
		else if (((iw) packet).status != 0)
			return;
		note.a(world, packet.x, packet.y, packet.z);
	}
}

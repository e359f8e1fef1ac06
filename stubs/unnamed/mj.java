// Stand-in for Minecraft 1.7.2's server world: block changes reach the client world, and block
// events go to the client as block action packets.
package unnamed;

public class mj extends World {

	private final azd client;

	public mj(azd client) {
		this.client = client;
	}

	@Override
	public void b(int x, int y, int z, ahu block) {
		super.b(x, y, z, block);
		client.f.b(x, y, z, block);
	}

	@Override
	public void c(int x, int y, int z, ahu block, int instrument, int pitch) {
		// Sent at once, unlike the game's server world, which queues block events until the end of
		// the tick.
		new fx(x, y, z, block, instrument, pitch).a(client.h.a);
	}
}

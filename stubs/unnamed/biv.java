// Stand-in for Minecraft 1.7.2's client network handler: sends packets to the server, and plays a
// block action from it on the client world.
package unnamed;

public class biv implements fm {

	private final azd mc;
	private final Server server;

	public biv(azd mc, Server server) {
		this.mc = mc;
		this.server = server;
	}

	public void a(Packet packet) {
		System.out.println("send " + packet);
		server.receive(packet);
	}

	@Override
	public void a(fx packet) {
		mc.f.c(packet.d(), packet.e(), packet.f(), packet.c(), packet.g(), packet.h());
	}
}

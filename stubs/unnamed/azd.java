// Stand-in for Minecraft 1.7.2's client (Minecraft): the client world, the player, the open
// screen, what the player points at, and the server it plays on. It draws nothing itself.
package unnamed;

public class azd {

	private static azd instance;

	public Controller c;
	public int d = 854;
	public int e = 480;
	public ClientWorld f = new ClientWorld();
	public Player h;
	public bag l;
	public bcd n;
	public Renderer p = new Renderer();
	public Hud r = new Hud();
	public ayi t;
	public Options u = new Options();
	/** The integrated server in single player, the remote one on a server. */
	public final Server server;
	private final boolean singlePlayer;

	public azd(boolean singlePlayer, boolean creative) {
		instance = this;
		this.singlePlayer = singlePlayer;
		c = new Controller(creative);
		l = new bag(u, new bqo("textures/font/ascii.png"), N(), false);
		server = new Server(this);
		h = new Player(new biv(this, server));
	}

	public static azd A() {
		return instance;
	}

	public static boolean v() {
		return instance == null || !instance.u.ai;
	}

	public boolean F() {
		return singlePlayer;
	}

	public Server G() {
		return singlePlayer ? server : null;
	}

	public void a(bcd screen) {
		if (n != null)
			n.closed();
		n = screen;
		if (screen != null)
			screen.a(this, d / 2, e / 2);
	}

	public void k() {
	}

	/** The texture manager, which the stand-in font does not need. */
	public Object N() {
		return null;
	}

	public static class Options {
		/** HUD hidden */
		public boolean ai;
	}

	public static class Controller {
		private final boolean creative;

		public Controller(boolean creative) {
			this.creative = creative;
		}

		public boolean h() {
			return creative;
		}
	}

	public static class Renderer {
		public void g() {
		}
	}

	public static class Hud {
		private final Chat chat = new Chat();

		public Chat b() {
			return chat;
		}
	}

	public static class Chat {
		public void a(fh line) {
			System.out.println("chat " + line.text);
		}
	}

	public static class Player {
		public final biv a;
		public int aq = 0;

		public Player(biv netHandler) {
			a = netHandler;
		}

		public void ba() {
		}

		/** The held item: an empty hand. */
		public Object bD() {
			return null;
		}
	}
}

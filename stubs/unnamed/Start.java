// The start: does the host's part, as Minecraft 1.7.2 with LiteLoader would, and no more. It builds
// the stand-in game with five note blocks, loads the mod as the loader does, then reads one event a
// line from standard input and runs one tick after each, printing what is drawn, played, sent and
// chatted. Arguments: "multi" plays on the stand-in server, "creative" in creative mode.
package unnamed;

import com.mumfrey.liteloader.Configurable;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class Start {

	private final azd mc;
	private final LiteLoader loader;
	private int mouseX = 0;
	private int mouseY = 0;

	public Start(boolean multi, boolean creative, File configDir) throws Exception {
		mc = new azd(!multi, creative);
		mj world = mc.server.a(0);
		// note blocks on stone, sand, glass, log and dirt
		ahu[] below = { ahz.b, ahz.m, ahz.w, ahz.r, ahz.d };
		for (int i = 0; i < below.length; i++) {
			world.b(2 * i, 63, 0, below[i]);
			world.b(2 * i, 64, 0, ahz.B);
		}
		look(0, 64, 0);
		loader = LiteLoader.start(mc, configDir);
	}

	private void look(int x, int y, int z) {
		mc.t = new ayi(x, y, z, 1, new ayi.Vec(x + 0.5, y + 1, z + 0.5));
	}

	public void event(String line) throws Exception {
		System.out.println("> " + line);
		String[] word = line.trim().split(" +");
		int[] n = new int[word.length];
		for (int i = 1; i < word.length; i++)
			n[i] = word[i].matches("-?\\d+") ? Integer.parseInt(word[i]) : 0;
		if (word[0].equals("wait"))
			Thread.sleep(n[1]);
		else if (word[0].equals("look") && word[1].equals("none"))
			mc.t = null;
		else if (word[0].equals("look"))
			look(n[1], n[2], n[3]);
		else if (word[0].equals("key"))
			key(word.length > 1 ? n[1] : LiteLoader.getInput().getBindings().get(0).i());
		else if (word[0].equals("move")) {
			mouseX = n[1];
			mouseY = n[2];
		} else if (word[0].equals("click") && mc.n != null) {
			mouseX = n[1];
			mouseY = n[2];
			mc.n.a(mouseX, mouseY, 1F);
			mc.n.a(mouseX, mouseY, 0);
		} else if (word[0].equals("type") && mc.n != null)
			for (char c : line.trim().substring(4).trim().toCharArray())
				mc.n.a(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
		else if (word[0].equals("packet"))
			new fx(n[1], n[2], n[3], mc.f.a(n[1], n[2], n[3]), anx.instrument(mc.f, n[1], n[2], n[3]), n[4]).a(mc.h.a);
		else if (word[0].equals("panel"))
			mc.a(mc.n instanceof LiteLoader.SettingsScreen ? null : new LiteLoader.SettingsScreen(configurable()));
		else if (!word[0].equals("tick"))
			System.out.println("unknown event: " + line);
		tick();
	}

	private void key(int keyCode) {
		String name = Keyboard.getKeyName(keyCode);
		if (mc.n != null)
			mc.n.a(name != null && name.length() == 1 ? name.toLowerCase().charAt(0) : (char) 0, keyCode);
		else if (keyCode == Keyboard.KEY_F1)
			mc.u.ai = !mc.u.ai;
		else
			LiteLoader.getInput().press(keyCode);
	}

	private Configurable configurable() {
		for (Object mod : loader.getLoadedMods())
			if (mod instanceof Configurable)
				return (Configurable) mod;
		return null;
	}

	private void tick() {
		loader.onTick(mc);
		if (mc.n != null)
			mc.n.c();
		if (mc.n != null)
			mc.n.a(mouseX, mouseY, 1F);
	}

	public static void main(String[] args) throws Exception {
		List<String> options = Arrays.asList(args);
		Start start = new Start(options.contains("multi"), options.contains("creative"), new File("liteconfig"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			if (!line.trim().isEmpty())
				start.event(line);
	}
}

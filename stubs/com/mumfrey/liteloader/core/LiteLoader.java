// Stand-in for LiteLoader's core: finds each mod through its litemod.json on the class path, puts
// its transformers in place, adds its lang files, loads it (init, then onInitCompleted), hands it
// the ticks and key presses, writes its config and shows its settings panel.
package com.mumfrey.liteloader.core;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumfrey.liteloader.Configurable;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.modconfig.ConfigPanel;
import com.mumfrey.liteloader.modconfig.ConfigPanelHost;
import com.mumfrey.liteloader.transformers.PacketTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;

import unnamed.aza;
import unnamed.azd;
import unnamed.bcd;
import unnamed.bra;

public class LiteLoader {

	private static LiteLoader instance;
	private static Input input;

	private final List<LiteMod> mods = new ArrayList<LiteMod>();
	private final File configDir;

	private LiteLoader(File configDir) {
		this.configDir = configDir;
	}

	public static LiteLoader getInstance() {
		return instance;
	}

	public static Input getInput() {
		return input;
	}

	public List<LiteMod> getLoadedMods() {
		return mods;
	}

	/** Writes the mod's @Expose fields as JSON to its config file. */
	public void writeConfig(LiteMod mod) {
		File file = new File(configDir, mod.getClass().getSimpleName().replaceFirst("^LiteMod", "").toLowerCase() + ".json");
		try {
			configDir.mkdirs();
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(mod, out);
			out.close();
			System.out.println("LiteLoader: config written to " + file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Loads the mods found on the class path into the game. */
	public static LiteLoader start(azd game, File configDir) throws Exception {
		instance = new LiteLoader(configDir);
		input = new Input();
		for (URL modJson : Collections.list(LiteLoader.class.getClassLoader().getResources("litemod.json")))
			instance.load(modJson);
		for (LiteMod mod : instance.mods)
			if (mod instanceof InitCompleteListener)
				((InitCompleteListener) mod).onInitCompleted(game, instance);
		return instance;
	}

	private void load(URL modJson) throws Exception {
		InputStreamReader in = new InputStreamReader(modJson.openStream(), "UTF-8");
		JsonObject meta = new JsonParser().parse(in).getAsJsonObject();
		in.close();
		System.out.println("LiteLoader: found " + meta.get("name").getAsString() + " " + meta.get("version").getAsString() + " for " + meta.get("mcversion").getAsString());
		if (meta.has("classTransformerClasses"))
			for (JsonElement transformer : meta.getAsJsonArray("classTransformerClasses"))
				((PacketTransformer) Class.forName(transformer.getAsString()).newInstance()).inject();
		ClassLoader classLoader = LiteLoader.class.getClassLoader();
		for (String name : namesBeside(modJson)) {
			if (name.matches("assets/[^/]+/lang/en_US\\.lang"))
				bra.load(classLoader.getResourceAsStream(name));
			else if (name.matches("(.*/)?LiteMod[^/$]*\\.class")) {
				Class<?> modClass = Class.forName(name.replace('/', '.').replace(".class", ""));
				if (modClass.isInterface() || !LiteMod.class.isAssignableFrom(modClass))
					continue;
				LiteMod mod = (LiteMod) modClass.newInstance();
				// This stub only ever calls init. It never calls upgradeSettings, whereas
				// LiteLoader calls it when a mod's stored version differs from its current one.
				mod.init(configDir);
				mods.add(mod);
				System.out.println("LiteLoader: loaded " + mod.getName() + " " + mod.getVersion());
			}
		}
	}

	/** The names of the files in the jar or folder that holds the litemod.json. */
	private static List<String> namesBeside(URL modJson) throws Exception {
		List<String> names = new ArrayList<String>();
		if (modJson.getProtocol().equals("jar")) {
			for (JarEntry entry : Collections.list(((JarURLConnection) modJson.openConnection()).getJarFile().entries()))
				names.add(entry.getName());
			return names;
		}
		Path root = Paths.get(modJson.toURI()).getParent();
		for (Iterator<Path> files = Files.walk(root).iterator(); files.hasNext();)
			names.add(root.relativize(files.next()).toString().replace(File.separatorChar, '/'));
		return names;
	}

	public void onTick(azd game) {
		for (LiteMod mod : mods)
			if (mod instanceof InitCompleteListener)
				((InitCompleteListener) mod).onTick(game, 1F, game.f != null && game.h != null, true);
	}

	/** The key bindings of the mods; a key pressed in the game reaches those with its code. */
	public static class Input {

		private final List<aza> bindings = new ArrayList<aza>();

		public void registerKeyBinding(aza binding) {
			bindings.add(binding);
			System.out.println("LiteLoader: key binding " + binding);
		}

		public List<aza> getBindings() {
			return bindings;
		}

		public void press(int keyCode) {
			for (aza binding : bindings)
				if (binding.i() == keyCode)
					binding.press();
		}
	}

	/** The loader's settings screen, showing the settings panel of one mod. */
	public static class SettingsScreen extends bcd implements ConfigPanelHost {

		private final Configurable mod;
		/**
		 * This screen never calls the panel's mouseReleased, mouseMoved or onPanelResize.
		 * LiteLoader's own panel host forwards releases, moves and resizes to them.
		 */
		private ConfigPanel panel;

		public SettingsScreen(Configurable mod) {
			this.mod = mod;
		}

		@Override
		public void r_() {
			try {
				panel = mod.getConfigPanelClass().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			panel.onPanelShown(this);
		}

		@Override
		public void c() {
			panel.onTick(this);
		}

		@Override
		public void a(int mouseX, int mouseY, float partialTicks) {
			a(azd.A().l, panel.getPanelTitle(), l / 2, -12, 0xFFFFFF);
			panel.drawPanel(this, mouseX, mouseY, partialTicks);
		}

		@Override
		protected void a(int mouseX, int mouseY, int mouseButton) {
			panel.mousePressed(this, mouseX, mouseY, mouseButton);
		}

		@Override
		protected void a(char typedChar, int keyCode) {
			if (keyCode == 1)
				azd.A().a(null);
			else
				panel.keyPressed(this, typedChar, keyCode);
		}

		@Override
		public void closed() {
			panel.onPanelHidden();
		}

		@Override
		public int getWidth() {
			return l;
		}

		@Override
		public LiteMod getMod() {
			return mod;
		}
	}
}

// Stand-in for Minecraft 1.7.2's translations: the texts of the lang files the loader found.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class bra {

	private static final Map<String, String> texts = new HashMap<String, String>();

	public static void load(InputStream langFile) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(langFile, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			int split = line.indexOf('=');
			if (split > 0 && !line.startsWith("#"))
				texts.put(line.substring(0, split), line.substring(split + 1));
		}
		in.close();
	}

	/** The text of key, %s filled from args; the key itself when no lang file has it. */
	public static String a(String key, Object... args) {
		String text = texts.get(key);
		if (text == null)
			return key;
		try {
			return String.format(text, args);
		} catch (IllegalFormatException e) {
			return text;
		}
	}
}

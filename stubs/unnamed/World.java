// Stand-in for Minecraft 1.7.2's world: blocks and note block tile entities by position, air
// where none is set.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class World {

	private final Map<String, ahu> blocks = new ConcurrentHashMap<String, ahu>();
	private final Map<String, and> tileEntities = new ConcurrentHashMap<String, and>();

	public ahu a(int x, int y, int z) {
		ahu block = blocks.get(x + "," + y + "," + z);
		return block == null ? ahz.a : block;
	}

	public and o(int x, int y, int z) {
		return tileEntities.get(x + "," + y + "," + z);
	}

	public void b(int x, int y, int z, ahu block) {
		String key = x + "," + y + "," + z;
		blocks.put(key, block);
		if (block != ahz.B)
			tileEntities.remove(key);
		else if (!tileEntities.containsKey(key))
			tileEntities.put(key, new anx());
	}

	/** A block event, such as a note block playing. */
	public void c(int x, int y, int z, ahu block, int instrument, int pitch) {
	}
}

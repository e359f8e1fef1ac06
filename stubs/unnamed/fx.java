// Stand-in for Minecraft 1.7.2's block action packet, from the server to the client. Processing it
// hands it to the net handler, or to the handler a packet transformer put in its place.
package unnamed;

import com.mumfrey.liteloader.transformers.PacketTransformer;

public class fx {

	private final int x;
	private final int y;
	private final int z;
	private final ahu block;
	private final int instrument;
	private final int pitch;

	public fx(int x, int y, int z, ahu block, int instrument, int pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.block = block;
		this.instrument = instrument;
		this.pitch = pitch;
	}

	public void a(es netHandler) {
		if (!PacketTransformer.handle(this, netHandler))
			((fm) netHandler).a(this);
	}

	public ahu c() {
		return block;
	}

	public int d() {
		return x;
	}

	public int e() {
		return y;
	}

	public int f() {
		return z;
	}

	public int g() {
		return instrument;
	}

	public int h() {
		return pitch;
	}
}

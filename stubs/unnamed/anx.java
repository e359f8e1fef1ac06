// Stand-in for Minecraft 1.7.2's note block tile entity: its pitch, and playing it with the
// instrument of the material below.
package unnamed;

public class anx extends and {

	/** pitch, 0..24 */
	public byte a;

	public anx() {
		super(ahz.B);
	}

	public void a(World world, int x, int y, int z) {
		// This stub plays with any block above; Minecraft plays a note block only with air above
		// it.
		world.c(x, y, z, ahz.B, instrument(world, x, y, z), a);
	}

	public static int instrument(World world, int x, int y, int z) {
		avf below = world.a(x, y - 1, z).o();
		return below == avf.e ? 1 : below == avf.p ? 2 : below == avf.s ? 3 : below == avf.d ? 4 : 0;
	}
}

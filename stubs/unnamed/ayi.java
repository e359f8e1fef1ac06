// Stand-in for Minecraft 1.7.2's hit result: the block the player points at.
package unnamed;

public class ayi {

	public int b;
	public int c;
	public int d;
	/** face */
	public int e;
	/** hit point */
	public Vec f;

	public ayi(int x, int y, int z, int face, Vec hit) {
		b = x;
		c = y;
		d = z;
		e = face;
		f = hit;
	}

	public static class Vec {
		public double c;
		public double d;
		public double e;

		public Vec(double x, double y, double z) {
			c = x;
			d = y;
			e = z;
		}
	}
}

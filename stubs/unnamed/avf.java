// Stand-in for Minecraft 1.7.2's block materials.
package unnamed;

public class avf {

	public static final avf a = new avf(); // air
	public static final avf b = new avf(); // grass
	public static final avf c = new avf(); // ground
	public static final avf d = new avf(); // wood
	public static final avf e = new avf(); // rock
	public static final avf p = new avf(); // sand
	public static final avf s = new avf(); // glass
}

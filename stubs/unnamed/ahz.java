// Stand-in for Minecraft 1.7.2's list of blocks, with the few the mod and the start use.
package unnamed;

public class ahz {

	public static final ahu a = new ahu(avf.a); // air
	public static final ahu b = new ahu(avf.e); // stone
	public static final ahu d = new ahu(avf.c); // dirt
	public static final ahu m = new ahu(avf.p); // sand
	public static final ahu r = new ahu(avf.d); // log
	public static final ahu w = new ahu(avf.s); // glass
	public static final ahu B = new ahu(avf.d); // note block
}

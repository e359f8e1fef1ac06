// Stand-in for Minecraft 1.7.2's client play network handler interface.
package unnamed;

public interface fm extends es {

	/** handles a block action */
	void a(fx packet);
}

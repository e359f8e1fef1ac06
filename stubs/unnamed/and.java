// Stand-in for Minecraft 1.7.2's tile entity.
package unnamed;

public class and {

	private final ahu block;

	public and(ahu block) {
		this.block = block;
	}

	public ahu q() {
		return block;
	}
}

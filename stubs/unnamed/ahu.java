// Stand-in for Minecraft 1.7.2's block.
package unnamed;

public class ahu {

	private final avf material;

	public ahu(avf material) {
		this.material = material;
	}

	public avf o() {
		return material;
	}
}

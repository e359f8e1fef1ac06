// Stand-in for Minecraft 1.7.2's scaled resolution.
package unnamed;

public class bam {

	public bam(azd.Options options, int width, int height) {
	}
}

// Stand-in for Minecraft 1.7.2's network handler interface.
package unnamed;

public interface es {
}

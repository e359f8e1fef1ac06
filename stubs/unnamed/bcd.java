// Stand-in for Minecraft 1.7.2's screen (GuiScreen): its buttons, its size, and a click handed to
// the button under the mouse.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bcd extends bai {

	public List<ban> n = new ArrayList<ban>();
	public int l;
	public int m;

	/** Sets the size and initialises the screen, as the game does when it shows it. */
	public void a(azd mc, int width, int height) {
		// The mc argument is not kept, unlike the game's screen, which stores it here.
		l = width;
		m = height;
		n.clear();
		r_();
	}

	public void r_() {
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < n.size(); i++)
			n.get(i).a(azd.A(), mouseX, mouseY);
	}

	public void c() {
	}

	protected void a(ban button) {
	}

	protected void a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			azd.A().a(null);
			azd.A().k();
		}
	}

	protected void a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0)
			for (int i = 0; i < n.size(); i++)
				if (n.get(i).isUnder(mouseX, mouseY))
					a(n.get(i));
	}

	public boolean f() {
		return true;
	}

	/** background */
	public void q_() {
	}

	/** Called when another screen, or none, replaces this one. */
	public void closed() {
	}
}

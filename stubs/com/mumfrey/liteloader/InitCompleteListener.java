// Stand-in for LiteLoader's listener for the end of the game's start, and for its ticks.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;

import unnamed.azd;

public interface InitCompleteListener extends LiteMod {

	void onInitCompleted(azd minecraft, LiteLoader loader);

	void onTick(azd minecraft, float partialTicks, boolean inGame, boolean clock);
}

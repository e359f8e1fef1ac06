/*
 * Lets the game process each block action packet first, then hands four of its values to every
 * loaded mod whose name contains "Note Block Display". Until setLoader is called, only the game's
 * processing runs.
 */
package xaero.mods.noteblockdisplay;

import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.core.LiteLoader;

import java.util.List;

import unnamed.es;
import unnamed.fm;
import unnamed.fx;

public class BlockActionPacketHandler {

	private static LiteLoader loader = null;

	public static void setLoader(LiteLoader loader) {
		BlockActionPacketHandler.loader = loader;
	}

	public static void handleBlockActionPacket(es netHandlerIn, fx packetIn) {
		// let the game handle the block action first
		((fm) netHandlerIn).a(packetIn);
		if (loader != null) {
			try {
				List list = loader.getLoadedMods();
				for (int i = 0; i < list.size(); ++i) {
					if (list.get(i) != null) {
						// Any exception in this loop, such as a failed cast, is swallowed by the
						// catch below and stops the remaining mods from being checked.
						if (((LiteMod)list.get(i)).getName().contains("Note Block Display")) {
                            LiteModNoteBlockDisplay nbd = (LiteModNoteBlockDisplay) list.get(i);
							// position and pitch of the block action
							nbd.addNoteBlockInfo(packetIn.d(), packetIn.e(), packetIn.f(), packetIn.h());
						}
					}
				}
			} catch (Exception e) {}
		}
	}
}

/*
 * Registers with LiteLoader's packet transformer so that
 * BlockActionPacketHandler.handleBlockActionPacket receives block action packets, and records
 * whether that injection succeeded.
 */
package xaero.mods.noteblockdisplay;

import com.mumfrey.liteloader.transformers.PacketTransformer;

public class BlockActionPacketTransformer extends PacketTransformer {

	/**
	 * Set only by notifyInjected and read through isInjected.
	 */
	private static boolean injected = false;

	public BlockActionPacketTransformer() {
		super("net.minecraft.network.play.server.S24PacketBlockAction","fx","xaero.mods.noteblockdisplay.BlockActionPacketHandler","handleBlockActionPacket",1000);
	}

	@Override
	protected void notifyInjectionFailed() {}

	@Override
	protected void notifyInjected() {
		injected=true;
	}

	public static boolean isInjected() {
		return injected;
	}
}

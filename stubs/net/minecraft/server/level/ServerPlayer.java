// Stand-in for Minecraft's ServerPlayer, joined to its client's player.
package net.minecraft.server.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public LocalPlayer client;

	public ServerPlayer(Level level) {
		super(level);
	}
}

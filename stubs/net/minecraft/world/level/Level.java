// Stand-in for Minecraft's Level: its side, registries and light (15 unless set).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final RegistryAccess registryAccess;
	public final Map<BlockPos, Integer> light = new HashMap<>();

	public Level(boolean clientSide, RegistryAccess registryAccess) {
		this.clientSide = clientSide;
		this.registryAccess = registryAccess;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	@Override
	public int m_46803_(BlockPos pos) {
		// Read from the map alone; Minecraft works light out from the world.
		return light.getOrDefault(pos, 15);
	}
}

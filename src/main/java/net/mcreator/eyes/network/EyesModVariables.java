/*
 * Keeps ten boolean flags per player in a Forge capability and mirrors them to that player's
 * client. The capability type is registered on the mod bus and attached to Player entities only,
 * from the Forge bus. Procedures read it through getCapability(...).orElse and write it through
 * ifPresent, then call syncPlayerVariables. That sends a PlayerVariablesSyncMessage, which writes
 * the ten booleans in a fixed order, and the client handler copies them into the local player's
 * own capability. A new provider starts with every flag false.
 */
package net.mcreator.eyes.network;

import java.util.function.Supplier;

import net.mcreator.eyes.EyesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The eye flags of each player. Only players carry them; for any other entity the procedures'
 * orElse reads a fresh PlayerVariables and their writes go nowhere.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EyesModVariables {
	/**
	 * CapabilityManager.get returns the instance for PlayerVariables, which can be used once init
	 * has registered that class.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * On the mod bus, as the class annotation names, so it runs while the mod is loading.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * The annotation names no bus, so this listener sits on the Forge bus, where
	 * AttachCapabilitiesEvent is posted.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Every Player on either side gets its own provider. The server and client copies are
			// separate objects, and only the sync message brings them into line.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation(EyesMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always hands out this one object, so changes made through ifPresent go
		 * straight into the stored flags.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gives empty. The side argument is not used, so callers can pass
			// null.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		/**
		 * Every flag starts false, so a fresh PlayerVariables from orElse reads as no eye worn.
		 */
		public boolean diamond_eye = false;
		public boolean diamond_eye_duo = false;
		public boolean fire_dragon_eye = false;
		public boolean fire_dragon_eye_duo = false;
		public boolean ice_dragon_eye = false;
		public boolean ice_dragon_eye_duo = false;
		public boolean lightning_dragon_eye = false;
		public boolean lightning_dragon_eye_duo = false;
		public boolean glowing_eye = false;
		public boolean glowing_eye_duo = false;

		/**
		 * Sends all ten flags to the player's own client. Nothing is sent for other entities.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				EyesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Reads in exactly the order buffer writes. Adding or moving a flag in one method without
		 * the other shifts every later flag onto the wrong field.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			data.diamond_eye = buffer.readBoolean();
			data.diamond_eye_duo = buffer.readBoolean();
			data.fire_dragon_eye = buffer.readBoolean();
			data.fire_dragon_eye_duo = buffer.readBoolean();
			data.ice_dragon_eye = buffer.readBoolean();
			data.ice_dragon_eye_duo = buffer.readBoolean();
			data.lightning_dragon_eye = buffer.readBoolean();
			data.lightning_dragon_eye_duo = buffer.readBoolean();
			data.glowing_eye = buffer.readBoolean();
			data.glowing_eye_duo = buffer.readBoolean();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps the sender's object itself, not a copy.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.diamond_eye);
			buffer.writeBoolean(message.data.diamond_eye_duo);
			buffer.writeBoolean(message.data.fire_dragon_eye);
			buffer.writeBoolean(message.data.fire_dragon_eye_duo);
			buffer.writeBoolean(message.data.ice_dragon_eye);
			buffer.writeBoolean(message.data.ice_dragon_eye_duo);
			buffer.writeBoolean(message.data.lightning_dragon_eye);
			buffer.writeBoolean(message.data.lightning_dragon_eye_duo);
			buffer.writeBoolean(message.data.glowing_eye);
			buffer.writeBoolean(message.data.glowing_eye_duo);
		}

		/**
		 * Runs on the client: writes the flags into the client player's own capability.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork moves the copy onto the client's main thread instead of running it on
			// the thread that received the packet.
			context.enqueueWork(() -> {
				// If the client player has no capability, the values go into a throwaway object
				// and are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.diamond_eye = message.data.diamond_eye;
				variables.diamond_eye_duo = message.data.diamond_eye_duo;
				variables.fire_dragon_eye = message.data.fire_dragon_eye;
				variables.fire_dragon_eye_duo = message.data.fire_dragon_eye_duo;
				variables.ice_dragon_eye = message.data.ice_dragon_eye;
				variables.ice_dragon_eye_duo = message.data.ice_dragon_eye_duo;
				variables.lightning_dragon_eye = message.data.lightning_dragon_eye;
				variables.lightning_dragon_eye_duo = message.data.lightning_dragon_eye_duo;
				variables.glowing_eye = message.data.glowing_eye;
				variables.glowing_eye_duo = message.data.glowing_eye_duo;
			});
			// Marks the packet as handled now, before the queued work has run.
			context.setPacketHandled(true);
		}
	}
}

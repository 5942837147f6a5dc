/*
 * Sets up the mod and runs delayed server work. The constructor puts this object on the Forge
 * event bus, the item and tab registries on the mod bus, and the sync message on the network
 * channel. queueServerWork adds an action and a tick count to a static concurrent queue, and tick
 * counts every entry down once per server tick and runs the ones that are due.
 */
package net.mcreator.eyes;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.eyes.init.EyesModItems;
import net.mcreator.eyes.init.EyesModTabs;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("eyes")
public class EyesMod {
	public static final String MODID = "eyes";
	/**
	 * The channel accepts the other side only if its version string equals this one.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Carries EyesModVariables' sync message from the server to the player's client.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Each entry pairs an action with its remaining ticks, and tick changes that count in place.
	 */
	private static final Queue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public EyesMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EyesModItems.REGISTRY.register(bus);
		EyesModTabs.REGISTRY.register(bus);
		PACKET_HANDLER.registerMessage(0, EyesModVariables.PlayerVariablesSyncMessage.class, EyesModVariables.PlayerVariablesSyncMessage::buffer, EyesModVariables.PlayerVariablesSyncMessage::new,
				EyesModVariables.PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Runs the action on the server tick that is tick ticks from now.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts, so an entry loses one tick per server tick, not two.
		if (event.phase == TickEvent.Phase.END) {
			List<Runnable> actions = new ArrayList<>();
			for (Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> iterator = workQueue.iterator(); iterator.hasNext();) {
				AbstractMap.SimpleEntry<Runnable, Integer> work = iterator.next();
				// The count drops before the test. An entry queued with 3 goes 2, 1, 0 and runs on
				// the third tick, and one queued with 0 or less runs on the next tick.
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0) {
					iterator.remove();
					actions.add(work.getKey());
				}
			}
			// Due actions run only after the loop, so work they queue is not counted down until
			// the next tick.
			actions.forEach(Runnable::run);
		}
	}
}

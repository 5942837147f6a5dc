/*
 * During the inter-mod enqueue phase, registers an "eye" slot type with Curios through inter-mod
 * messaging, giving it two slots and a slot icon.
 */
package net.mcreator.eyes.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

import top.theillusivec4.curios.api.SlotTypeMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EyesModCustomCuriosSlots {
	@SubscribeEvent
	public static void enqueueIMC(final InterModEnqueueEvent event) {

		// The message is built inside a supplier, so the SlotTypeMessage is created only when the
		// receiver reads it. The "eye" identifier is what curio items need to match to be equipped
		// in these slots.
		InterModComms.sendTo("curios", "register_type", () -> new SlotTypeMessage.Builder("eye").icon(new ResourceLocation("curios:slot/dssdfd_2")).size(2).build());
	}
}

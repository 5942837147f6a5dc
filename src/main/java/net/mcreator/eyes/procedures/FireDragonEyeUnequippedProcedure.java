/*
 * When a curio slot changes, the stack leaving it (getFrom) is compared with FIRE_DRAGON_EYE, and
 * the player's fire dragon eye flags step down one level: from duo to single, or from single to
 * none. FireDragonEyePowerProcedure reads these same flags every tick, so this change decides
 * which effects it keeps refreshing.
 */
package net.mcreator.eyes.procedures;

import javax.annotation.Nullable;

import net.mcreator.eyes.init.EyesModItems;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

@Mod.EventBusSubscriber
public class FireDragonEyeUnequippedProcedure {
	@SubscribeEvent
	public static void onCurioUnequip(CurioChangeEvent event) {
		execute(event, event.getEntity(), event.getFrom());
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Removing one eye while the duo flag is set leaves one still worn, so the player drops
		// from duo to single.
		if (itemstack.m_41720_() == EyesModItems.FIRE_DRAGON_EYE.get() && (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye_duo) {
			// The writes go through ifPresent, so nothing changes when the capability is absent;
			// each write calls syncPlayerVariables after its own change.
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fire_dragon_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fire_dragon_eye = true;
				capability.syncPlayerVariables(entity);
			});
		} else if (itemstack.m_41720_() == EyesModItems.FIRE_DRAGON_EYE.get()
				&& (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye
				&& !(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye_duo) {
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fire_dragon_eye = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fire_dragon_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

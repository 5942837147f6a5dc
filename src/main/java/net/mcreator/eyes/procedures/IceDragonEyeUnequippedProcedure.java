/*
 * On any Curios slot change, checks whether the stack leaving the slot is the ice dragon eye and
 * lowers the wearer's player-variable state by one level, mirroring the equip handler. Removing a
 * copy while ice_dragon_eye_duo is set clears duo and restores ice_dragon_eye. Removing the last
 * copy clears both flags. Each flag write syncs the variables to the entity on its own.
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
public class IceDragonEyeUnequippedProcedure {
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
		// The duo check comes first, so a wearer with both flags set takes this branch and keeps
		// ice_dragon_eye.
		if (itemstack.m_41720_() == EyesModItems.ICE_DRAGON_EYE.get() && (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EyesModVariables.PlayerVariables())).ice_dragon_eye_duo) {
			// The duo clear and the single-flag set are separate capability lookups, each followed
			// by its own sync.
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ice_dragon_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ice_dragon_eye = true;
				capability.syncPlayerVariables(entity);
			});
		} else if (itemstack.m_41720_() == EyesModItems.ICE_DRAGON_EYE.get() && ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EyesModVariables.PlayerVariables())).ice_dragon_eye)
				&& (!((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).ice_dragon_eye_duo))) {
			// Taken only when ice_dragon_eye is set and duo is not, meaning the last worn copy is
			// being removed.
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ice_dragon_eye = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ice_dragon_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

/*
 * On any Curios slot change, checks whether the stack leaving the slot is the glowing eye and
 * lowers the wearer's player-variable state by one level. glowing_eye_duo marks two worn copies
 * and glowing_eye marks one. Removing a copy in the duo state falls back to glowing_eye, and
 * removing the last copy clears both flags. Each flag write sends its own sync to the entity.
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
public class GlowingEyeUnequippedProcedure {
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
		// Both branches compare the item of the stack being removed, so removing any other item
		// leaves the flags untouched.
		if (itemstack.m_41720_() == EyesModItems.GLOWING_EYE.get() && (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EyesModVariables.PlayerVariables())).glowing_eye_duo) {
			// Duo is cleared first and glowing_eye is then set, each with its own sync, so this
			// branch syncs twice.
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.glowing_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.glowing_eye = true;
				capability.syncPlayerVariables(entity);
			});
		} else if (itemstack.m_41720_() == EyesModItems.GLOWING_EYE.get() && ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EyesModVariables.PlayerVariables())).glowing_eye)
				&& (!((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).glowing_eye_duo))) {
			// Taken only when glowing_eye is set and duo is not, meaning the last worn copy is
			// being removed.
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.glowing_eye = false;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.glowing_eye_duo = false;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

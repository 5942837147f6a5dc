/*
 * Reverses the diamond-eye state when an EyesModItems.DIAMOND_EYE stack leaves a curio slot, using
 * the stack reported by getFrom. From diamond_eye_duo the player steps back to diamond_eye; from
 * diamond_eye alone, both flags are cleared. Each change is synced with syncPlayerVariables, and
 * any other item or flag state is left alone. This mirrors DiamondEyeEquippedProcedure, which
 * moves the flags the other way on the same event type.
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
public class DiamondEyeUnequippedProcedure {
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
        // The duo case is checked first, so removing one of two eyes keeps the single-eye flag:
        // duo true becomes duo false with diamond_eye true.
        if (itemstack.m_41720_() == EyesModItems.DIAMOND_EYE.get() && (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye_duo) {
            entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.diamond_eye_duo = false;
                capability.syncPlayerVariables(entity);
            });
            entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.diamond_eye = true;
                capability.syncPlayerVariables(entity);
            });
        } else if (itemstack.m_41720_() == EyesModItems.DIAMOND_EYE.get() && (entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye
                && !(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye_duo) {
            // This branch is reached only with diamond_eye true and duo false. Clearing duo again
            // leaves it false but still sends another sync.
            entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.diamond_eye = false;
                capability.syncPlayerVariables(entity);
            });
            entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.diamond_eye_duo = false;
                capability.syncPlayerVariables(entity);
            });
        }
    }
}

/*
 * Tracks how many EyesModItems.DIAMOND_EYE items a player wears, using curio change events.
 * Equipping one while diamond_eye is clear sets diamond_eye. Equipping another while diamond_eye
 * is set switches the player to diamond_eye_duo and clears diamond_eye. The handler passes the
 * entity, its level and the stack now in the slot (getTo) to the private execute, and every flag
 * change is synced with syncPlayerVariables. A stack that lacks the f_44975_ enchantment also
 * deals 2 damage to the wearer and is then given that enchantment at level 1.
 */
package net.mcreator.eyes.procedures;

import javax.annotation.Nullable;

import net.mcreator.eyes.init.EyesModItems;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

@Mod.EventBusSubscriber
public class DiamondEyeEquippedProcedure {
    @SubscribeEvent
    public static void onCurioEquipserver(CurioChangeEvent event) {
        execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getTo());
    }

    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        execute(null, world, entity, itemstack);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (itemstack.m_41720_() == EyesModItems.DIAMOND_EYE.get()) {
            // This read falls back to a fresh PlayerVariables when the capability is missing, but
            // the writes below use ifPresent and so change nothing for such an entity.
            if (!(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye) {
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.diamond_eye = true;
                    capability.syncPlayerVariables(entity);
                });
                // Example: a new stack reports level 0, so the wearer takes 2 damage and the stack
                // gains f_44975_ at level 1. Equipping that same stack again reports level 1 and
                // skips both steps, so the cost is paid once per stack.
                if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
                    // The damage source is built by looking up the DamageTypes.f_268464_ holder in
                    // the level's registry for Registries.f_268580_.
                    entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
                    itemstack.m_41663_(Enchantments.f_44975_, 1);
                }
            } else {
                // diamond_eye must be cleared after duo is set because DiamondEyePowerProcedure
                // tests diamond_eye before diamond_eye_duo. If both stayed set, it would keep
                // applying the single-eye amplifier.
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.diamond_eye_duo = true;
                    capability.syncPlayerVariables(entity);
                });
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.diamond_eye = false;
                    capability.syncPlayerVariables(entity);
                });
                if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
                    entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
                    itemstack.m_41663_(Enchantments.f_44975_, 1);
                }
            }
        }
    }
}

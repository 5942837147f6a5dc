/*
 * Tracks how many EyesModItems.FIRE_DRAGON_EYE items a player wears, following the same pattern as
 * the diamond eye. Equipping one while fire_dragon_eye is clear sets it; equipping another while
 * it is set switches to fire_dragon_eye_duo and clears fire_dragon_eye. The entity, its level and
 * the stack from getTo go to the private execute, and every flag change is synced with
 * syncPlayerVariables. A stack without the f_44975_ enchantment deals 2 damage to the wearer and
 * then receives that enchantment at level 1.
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
public class FireDragonEyeEquippedProcedure {
    @SubscribeEvent
    public static void onCurioEquipserver(CurioChangeEvent event) {
        // getTo is the stack now in the slot, and the item check in execute ignores every item
        // other than the fire dragon eye.
        execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getTo());
    }

    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        execute(null, world, entity, itemstack);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (itemstack.m_41720_() == EyesModItems.FIRE_DRAGON_EYE.get()) {
            // The read falls back to a fresh PlayerVariables when the capability is missing, while
            // the ifPresent writes skip such an entity entirely.
            if (!(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye) {
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.fire_dragon_eye = true;
                    capability.syncPlayerVariables(entity);
                });
                // The level check makes the damage a one-time cost per stack. A stack reporting 0
                // deals 2 damage and is enchanted to level 1; later equips of it report 1 and skip
                // this block.
                if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
                    // The damage source is built by looking up DamageTypes.f_268464_ in the
                    // level's registry for Registries.f_268580_, and the amount dealt is 2.
                    entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
                    itemstack.m_41663_(Enchantments.f_44975_, 1);
                }
            } else {
                // fire_dragon_eye_duo is the flag FireAspectIIIProcedure requires, so this branch
                // is what enables its sword upgrade. fire_dragon_eye is cleared right after, so
                // only the duo state remains set.
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.fire_dragon_eye_duo = true;
                    capability.syncPlayerVariables(entity);
                });
                entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.fire_dragon_eye = false;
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

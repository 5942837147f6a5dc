/*
 * When a Curios slot change puts the ice dragon eye into a slot, raises the wearer's
 * player-variable state by one level. The first time a given stack is equipped, it also hurts the
 * wearer and enchants that stack. If ice_dragon_eye is unset it becomes set. If it is already set,
 * the state moves to ice_dragon_eye_duo and the single flag is cleared, so the two flags mark one
 * and two worn copies. The public overload runs the same logic with a supplied level and no event.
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
public class IceDragonEyeEquippedProcedure {
	@SubscribeEvent
	public static void onCurioEquipserver(CurioChangeEvent event) {
		// The level is taken from the event's entity, which is also the entity whose flags change.
		execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getTo());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_41720_() == EyesModItems.ICE_DRAGON_EYE.get()) {
			if (!((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new EyesModVariables.PlayerVariables())).ice_dragon_eye)) {
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ice_dragon_eye = true;
					capability.syncPlayerVariables(entity);
				});
				// The damage and the enchantment both sit behind a check that f_44975_ is at level
				// 0 on the equipped stack. m_41663_ then adds f_44975_ at level 1, so later equips
				// of that same stack skip the 2 damage.
				if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
					// The damage source holds the f_268464_ entry looked up in the level's
					// f_268580_ registry, and 2 is the damage amount.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
					itemstack.m_41663_(Enchantments.f_44975_, 1);
				}
			} else {
				// For a second copy, duo is set before the single flag is cleared, and each write
				// is synced on its own.
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ice_dragon_eye_duo = true;
					capability.syncPlayerVariables(entity);
				});
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ice_dragon_eye = false;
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

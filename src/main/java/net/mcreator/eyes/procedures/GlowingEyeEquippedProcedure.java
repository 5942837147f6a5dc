/*
 * When a curio slot receives a GLOWING_EYE stack (getTo), this sets the player's glowing eye
 * flags. The first eye sets glowing_eye; if glowing_eye is already set, it switches to
 * glowing_eye_duo and clears the single flag. In both cases, a stack with no f_44975_ enchantment
 * deals 2 damage of type f_268464_ to the entity and is then enchanted with f_44975_ level 1.
 * GlowingEyePowerProcedure reads these flags every tick.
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
public class GlowingEyeEquippedProcedure {
	@SubscribeEvent
	public static void onCurioEquipserver(CurioChangeEvent event) {
		// The world is taken from the entity, and the stack is the one entering the slot.
		execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getTo());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_41720_() == EyesModItems.GLOWING_EYE.get()) {
			// An unset single flag means no glowing eye is counted yet. Otherwise this equip
			// becomes the second eye.
			if (!(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).glowing_eye) {
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.glowing_eye = true;
					capability.syncPlayerVariables(entity);
				});
				// The enchantment is added only after the damage. Once a stack carries f_44975_ at
				// level 1 or more, later equips of that same stack no longer cause damage.
				if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
					// The damage source is built from the level's registry lookup of damage type
					// f_268464_, and the amount is 2.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
					itemstack.m_41663_(Enchantments.f_44975_, 1);
				}
			} else {
				// Setting duo first and then clearing single leaves the player with only the duo
				// flag. Each change is synced on its own.
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.glowing_eye_duo = true;
					capability.syncPlayerVariables(entity);
				});
				entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.glowing_eye = false;
					capability.syncPlayerVariables(entity);
				});
				// Same one-time damage-and-mark step as for the first eye, checked against the
				// stack being equipped now.
				if (EnchantmentHelper.m_44843_(Enchantments.f_44975_, itemstack) == 0) {
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 2);
					itemstack.m_41663_(Enchantments.f_44975_, 1);
				}
			}
		}
	}
}

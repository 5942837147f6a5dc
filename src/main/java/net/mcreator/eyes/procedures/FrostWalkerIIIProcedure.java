/*
 * When a living entity is attacked and its capability has ice_dragon_eye_duo set, this may upgrade
 * the enchantment on its FEET item. The upgrade applies only to an ArmorItem whose f_44974_ level
 * is exactly 2, and then only when a random roll from 1 to 500 lands on 50. A successful roll
 * strips the existing f_44974_ entry and adds it back at level 3.
 */
package net.mcreator.eyes.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FrostWalkerIIIProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		// LivingAttackEvent names the entity being attacked, so the upgrade check is made on the
		// defender, not the attacker.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double frost_walker_iii = 0;
		// Leaves early unless the duo flag is set. When the capability is absent, the result rests
		// on a fresh PlayerVariables.
		if (!(entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).ice_dragon_eye_duo)
			return;
		// Requiring level exactly 2 means items at level 1, or already at 3, are never touched. A
		// non-living entity checks the fallback stack instead.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() instanceof ArmorItem
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44974_) == 2)) {
			// A new RandomSource is created for each roll. Only the single value 50 succeeds, so
			// each qualifying attack has one chance in the 500 values from 1 to 500.
			frost_walker_iii = Mth.m_216271_(RandomSource.m_216327_(), 1, 500);
			if (frost_walker_iii == 50) {
				{
					// The enchantment map is read from the stack, the f_44974_ entry is removed,
					// and the map is written back before the level-3 enchantment is added, so the
					// level-2 entry is gone first.
					Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_));
					if (_enchantments.containsKey(Enchantments.f_44974_)) {
						_enchantments.remove(Enchantments.f_44974_);
						EnchantmentHelper.m_44865_(_enchantments, (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_));
					}
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41663_(Enchantments.f_44974_, 3);
			}
		}
	}
}

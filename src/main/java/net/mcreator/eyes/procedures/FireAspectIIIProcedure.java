/*
 * On every living-entity attack, gives the attacker a 1 in 500 chance to raise the f_44981_
 * enchantment on its main-hand sword from level 2 to level 3. The attacker comes from the damage
 * source's m_7639_. It qualifies only if its player variables have fire_dragon_eye_duo set, its
 * main-hand item is a SwordItem and that item's f_44981_ level is exactly 2. An upgrade replaces
 * the old entry rather than adding one beside it.
 */
package net.mcreator.eyes.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FireAspectIIIProcedure {
    @SubscribeEvent
    public static void onEntityAttacked(LivingAttackEvent event) {
        if (event != null && event.getEntity() != null) {
            // The attacker is passed on, not the attacked entity. A source with no attacking
            // entity yields null, and execute returns at once.
            execute(event, event.getSource().m_7639_());
        }
    }

    public static void execute(Entity sourceentity) {
        execute(null, sourceentity);
    }

    private static void execute(@Nullable Event event, Entity sourceentity) {
        if (sourceentity == null)
            return;
        double fire_aspect_iii = 0;
        // Non-living attackers fall back to ItemStack.f_41583_, which is not a SwordItem, so they
        // never qualify.
        if ((sourceentity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye_duo
                && (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem
                && (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44981_) == 2) {
            // 1 in 500 chance per attack to upgrade Fire Aspect II to III
            fire_aspect_iii = Mth.m_216271_(RandomSource.m_216327_(), 1, 500);
            // The roll includes both ends of the range, so 50 is just one of 500 equally likely
            // values. Any other roll leaves the sword unchanged.
            if (fire_aspect_iii == 50) {
                // The level 2 entry is removed from the enchantment map and the map is written
                // back before level 3 is added. This leaves the stack with one f_44981_ entry
                // instead of both levels side by side.
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
                if (enchantments.containsKey(Enchantments.f_44981_)) {
                    enchantments.remove(Enchantments.f_44981_);
                    EnchantmentHelper.m_44865_(enchantments, sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
                }
                (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44981_, 3);
            }
        }
    }
}

/*
 * Drives the eye procedures through a Game from the standin package. game.equip puts stacks into
 * the player's two eye slots, and game.tick advances server ticks. game.attack and game.target
 * post combat and targeting events. Each test then checks the flags on the server and client
 * copies, effect durations and amplifiers, health, and enchantment levels.
 */
package net.mcreator.eyes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.mcreator.eyes.init.EyesModItems;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Example;
import standin.Game;

/**
 * Each eye's equip, unequip and powers, run by the events the stand-in game posts.
 */
class EyeProceduresTest {
	/** Enough attacks for a 1 in 500 roll to come up but for odds of about e^-40. */
	private static final int ATTACKS = 20000;
	/**
	 * JUnit builds a new test object for each method, so every test gets a fresh Game with one
	 * player and one mob.
	 */
	private final Game game = new Game();
	private final Mob mob = game.addMob();

	@Test
	void eachFlaggedEyeStepsFromSingleToDuoAndBackToNone() throws IllegalAccessException {
		// Map.of gives no fixed order, so the eyes run in any order. Each pass ends with no flag
		// set, and the next pass relies on that.
		Map<String, RegistryObject<Item>> eyes = Map.of("diamond_eye", EyesModItems.DIAMOND_EYE, "fire_dragon_eye", EyesModItems.FIRE_DRAGON_EYE, "ice_dragon_eye", EyesModItems.ICE_DRAGON_EYE,
				"lightning_dragon_eye", EyesModItems.LIGHTNING_DRAGON_EYE, "glowing_eye", EyesModItems.GLOWING_EYE);
		for (Map.Entry<String, RegistryObject<Item>> eye : eyes.entrySet()) {
			String single = eye.getKey(), duo = single + "_duo";
			// Slot 0 then slot 1. One eye sets only the single flag, and a second swaps it for the
			// duo flag. Taking one out brings the single flag back, and taking the other out
			// clears both.
			equip(0, eye.getValue());
			assertFlags(List.of(single));
			equip(1, eye.getValue());
			assertFlags(List.of(duo));
			equip(0, null);
			assertFlags(List.of(single));
			equip(1, null);
			assertFlags(List.of());
		}
	}

	@Test
	void theFirstEquipOfAStackCostsTwoHealthAndMarksItOnce() throws IllegalAccessException {
		ItemStack eye = equip(0, EyesModItems.ICE_DRAGON_EYE);
		// One fresh eye leaves the player at 18 health and adds one enchantment at level 1 to that
		// stack.
		assertEquals(18, game.player.health);
		assertEquals(List.of(Map.entry(Enchantments.f_44975_, 1)), eye.enchantments);
		// A glowing gem put into slot 1 and then taken out leaves the flags as they were.
		equip(1, EyesModItems.GLOWING_GEM);
		equip(1, null);
		assertEquals(List.of("ice_dragon_eye"), Example.flags(game.player), "another item changes no flag");
		equip(1, EyesModItems.ICE_DRAGON_EYE);
		assertEquals(16, game.player.health, "the second stack pays too");
		equip(0, null);
		// The same marked stack goes back into slot 0, so health stays at 16 and the stack still
		// has one enchantment.
		game.equip(game.player, "eye", 0, eye);
		assertEquals(16, game.player.health, "a marked stack costs nothing");
		assertEquals(1, eye.enchantments.size());
	}

	@Test
	void diamondEyeGivesResistanceByCountAndKeepsALongerNightVision() {
		equip(0, EyesModItems.DIAMOND_EYE);
		game.tick();
		// One diamond eye gives both effects for 220 ticks at amplifier 0. The second eye raises
		// only the first effect, to amplifier 1.
		assertEffect(MobEffects.f_19606_, 220, 0);
		assertEffect(MobEffects.f_19611_, 220, 0);
		equip(1, EyesModItems.DIAMOND_EYE);
		game.tick();
		assertEffect(MobEffects.f_19606_, 220, 1);

		Game other = new Game();
		// A 1000-tick effect already running is longer than 220. Reading 999 after one tick shows
		// the eye did not replace it.
		other.player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1000, 0, false, false));
		other.equip(other.player, "eye", 0, new ItemStack(EyesModItems.DIAMOND_EYE.get()));
		other.tick();
		assertEquals(999, other.player.m_21124_(MobEffects.f_19611_).m_19557_());
		other.tick(1000);
		assertTrue(other.player.m_21023_(MobEffects.f_19611_), "renewed once it ran down to 220");
	}

	@Test
	void fireDragonEyeGivesFireResistanceAndNightVisionWhereItIsDarkEnough() {
		// The player stands at y 64 and the light is set at y 65, the block above.
		BlockPos above = new BlockPos(0, 65, 0);
		game.player.y = 64;
		game.serverLevel.light.put(above, 10);
		equip(0, EyesModItems.FIRE_DRAGON_EYE);
		game.tick();
		assertEffect(MobEffects.f_19607_, 220, 0);
		// With one eye, light 10 gives no night vision and light 7 does. With two eyes, 10 does
		// and 15 does not, so the light limit rises with the eye count.
		assertFalse(game.player.m_21023_(MobEffects.f_19611_), "light 10 is too bright for one eye");
		game.serverLevel.light.put(above, 7);
		game.tick();
		assertEffect(MobEffects.f_19611_, 220, 0);
		// Cleared so that the next check sees an effect given now, not the one left from light 7.
		game.player.effects.clear();
		game.serverLevel.light.put(above, 10);
		equip(1, EyesModItems.FIRE_DRAGON_EYE);
		game.tick();
		assertEffect(MobEffects.f_19611_, 220, 0);
		game.player.effects.clear();
		game.serverLevel.light.put(above, 15);
		game.tick();
		assertFalse(game.player.m_21023_(MobEffects.f_19611_), "light 15 is too bright for two eyes");
	}

	@Test
	void twoFireDragonEyesRaiseTheAttackersSwordFromFireAspectTwoToThree() {
		// hold starts the sword at level 2 of the enchantment under test.
		ItemStack sword = hold(EquipmentSlot.MAINHAND, new SwordItem(new Item.Properties()), Enchantments.f_44981_);
		equip(0, EyesModItems.FIRE_DRAGON_EYE);
		// With one eye, ATTACKS attacks never move it off 2, so the helper returns 2.
		assertEquals(2, attackUntilUpgraded(game.player, mob, sword, Enchantments.f_44981_), "never with one eye");
		equip(1, EyesModItems.FIRE_DRAGON_EYE);
		assertEquals(3, attackUntilUpgraded(game.player, mob, sword, Enchantments.f_44981_));
		// 2000 more attacks after it reaches 3 must neither raise it again nor add a second entry.
		for (int i = 0; i < 2000; i++)
			game.attack(game.player, mob, 0);
		assertEquals(List.of(Map.entry(Enchantments.f_44981_, 3)), sword.enchantments, "one entry, never above 3");
		// A plain Item with the same enchantment stays at 2, so the upgrade depends on the held
		// item being a SwordItem.
		ItemStack notSword = hold(EquipmentSlot.MAINHAND, new Item(new Item.Properties()), Enchantments.f_44981_);
		assertEquals(2, attackUntilUpgraded(game.player, mob, notSword, Enchantments.f_44981_), "only a SwordItem");
	}

	@Test
	void twoIceDragonEyesRaiseTheWearersBootsFromFrostWalkerTwoToThree() {
		ItemStack boots = hold(EquipmentSlot.FEET, new ArmorItem(new Item.Properties()), Enchantments.f_44974_);
		equip(0, EyesModItems.ICE_DRAGON_EYE);
		// Here the mob attacks the player, so the upgrade comes when the wearer is hit, on the
		// stack in the FEET slot.
		assertEquals(2, attackUntilUpgraded(mob, game.player, boots, Enchantments.f_44974_), "never with one eye");
		equip(1, EyesModItems.ICE_DRAGON_EYE);
		assertEquals(3, attackUntilUpgraded(mob, game.player, boots, Enchantments.f_44974_));
		assertEquals(List.of(Map.entry(Enchantments.f_44974_, 3)), boots.enchantments);
	}

	@Test
	void lightningAndGlowingEyesRenewNightVisionWhileWornOnly() {
		for (RegistryObject<Item> eye : List.of(EyesModItems.LIGHTNING_DRAGON_EYE, EyesModItems.GLOWING_EYE)) {
			Game game = new Game();
			game.equip(game.player, "eye", 0, new ItemStack(eye.get()));
			game.tick(300);
			// Reading exactly 220 after 300 ticks shows the effect was set again on the last tick.
			assertEquals(220, game.player.m_21124_(MobEffects.f_19611_).m_19557_());
			game.equip(game.player, "eye", 0, ItemStack.f_41583_);
			// 220 ticks after the slot is emptied, the last effect has run out and no new one was
			// given.
			game.tick(220);
			assertFalse(game.player.m_21023_(MobEffects.f_19611_), "no new one once it runs out");
		}
	}

	@Test
	void aMobTargetingAGlowingEyeWearerGlows() {
		game.target(mob, game.player);
		assertTrue(mob.effects.isEmpty(), "nothing without the eye");
		equip(0, EyesModItems.GLOWING_EYE);
		game.target(mob, game.player);
		// One glowing eye puts a 2400-tick effect on the mob that targets the player and gives the
		// player nothing. A second eye also gives the player a 20-tick effect at amplifier 0.
		assertEquals(2400, mob.m_21124_(MobEffects.f_19619_).m_19557_());
		assertFalse(game.player.m_21023_(MobEffects.f_19618_));
		equip(1, EyesModItems.GLOWING_EYE);
		game.target(mob, game.player);
		assertEffect(MobEffects.f_19618_, 20, 0);
	}

	/** Puts a new stack of the item, or nothing for null, into the player's eye slot. */
	private ItemStack equip(int index, RegistryObject<Item> item) {
		ItemStack stack = item == null ? ItemStack.f_41583_ : new ItemStack(item.get());
		game.equip(game.player, "eye", index, stack);
		return stack;
	}

	/**
	 * Puts a new stack with the enchantment at level 2 into the player's slot, the starting level
	 * that attackUntilUpgraded waits to see change.
	 */
	private ItemStack hold(EquipmentSlot slot, Item item, Enchantment enchantment) {
		ItemStack stack = new ItemStack(item);
		stack.m_41663_(enchantment, 2);
		game.player.equipment.put(slot, stack);
		return stack;
	}

	/** Attacks until the enchantment leaves level 2, ATTACKS times at most, and gives its level then. */
	private int attackUntilUpgraded(LivingEntity attacker, LivingEntity target, ItemStack stack, Enchantment enchantment) {
		// Stops as soon as the level is no longer 2. If ATTACKS attacks pass without a change it
		// returns 2, which the tests read as never upgraded.
		for (int i = 0; i < ATTACKS && EnchantmentHelper.m_44831_(stack).get(enchantment) == 2; i++)
			game.attack(attacker, target, 0);
		return EnchantmentHelper.m_44831_(stack).get(enchantment);
	}

	private void assertEffect(MobEffect effect, int ticks, int amplifier) {
		MobEffectInstance instance = game.player.m_21124_(effect);
		// Compares "ticks amplifier" text, with "none" for a missing effect, so an absent effect
		// fails with a readable message instead of throwing on null.
		assertEquals(ticks + " " + amplifier, instance == null ? "none" : instance.m_19557_() + " " + instance.amplifier, effect.toString());
	}

	/** The server player's flags, and through the sync its client copy's. */
	private void assertFlags(List<String> expected) throws IllegalAccessException {
		assertEquals(expected, Example.flags(game.player));
		assertEquals(expected, Example.flags(game.clientPlayer), "the client copy");
	}
}

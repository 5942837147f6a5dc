/*
 * Declares the mod's items in one deferred register under the eyes namespace, so no item is
 * constructed until Forge fires item registration. Each field is a RegistryObject handle that
 * resolves to its item only after that registration; EyesModTabs calls get() on these handles
 * inside its own suppliers. REGISTRY has effect only once it is attached to the mod event bus, and
 * calling get() before registration fails because the handle is still empty.
 */
package net.mcreator.eyes.init;

import net.mcreator.eyes.item.BrownEyeItem;
import net.mcreator.eyes.item.DiamondEyeItem;
import net.mcreator.eyes.item.FireDragonEyeItem;
import net.mcreator.eyes.item.GlowingEyeItem;
import net.mcreator.eyes.item.GlowingGemItem;
import net.mcreator.eyes.item.GlowingIngotItem;
import net.mcreator.eyes.item.GlowingPowderItem;
import net.mcreator.eyes.item.IceDragonEyeItem;
import net.mcreator.eyes.item.LightningDragonEyeItem;
import net.mcreator.eyes.item.RingofEnchantedEyesItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EyesModItems {
	/**
	 * Each path below is joined to this namespace, for example eyes:brown_eye.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "eyes");
	/**
	 * Each supplier creates a fresh item when registration runs. A registry name repeated within
	 * this register is rejected when register is called.
	 */
	public static final RegistryObject<Item> RINGOF_ENCHANTED_EYES = REGISTRY.register("ringof_enchanted_eyes", () -> new RingofEnchantedEyesItem());
	public static final RegistryObject<Item> FIRE_DRAGON_EYE = REGISTRY.register("fire_dragon_eye", () -> new FireDragonEyeItem());
	public static final RegistryObject<Item> ICE_DRAGON_EYE = REGISTRY.register("ice_dragon_eye", () -> new IceDragonEyeItem());
	public static final RegistryObject<Item> LIGHTNING_DRAGON_EYE = REGISTRY.register("lightning_dragon_eye", () -> new LightningDragonEyeItem());
	public static final RegistryObject<Item> DIAMOND_EYE = REGISTRY.register("diamond_eye", () -> new DiamondEyeItem());
	/**
	 * GLOWING_POWDER, GLOWING_INGOT and GLOWING_GEM are the only entries here whose item classes
	 * do not implement ICurioItem.
	 */
	public static final RegistryObject<Item> GLOWING_POWDER = REGISTRY.register("glowing_powder", () -> new GlowingPowderItem());
	public static final RegistryObject<Item> GLOWING_INGOT = REGISTRY.register("glowing_ingot", () -> new GlowingIngotItem());
	public static final RegistryObject<Item> GLOWING_GEM = REGISTRY.register("glowing_gem", () -> new GlowingGemItem());
	public static final RegistryObject<Item> GLOWING_EYE = REGISTRY.register("glowing_eye", () -> new GlowingEyeItem());
	public static final RegistryObject<Item> BROWN_EYE = REGISTRY.register("brown_eye", () -> new BrownEyeItem());
}

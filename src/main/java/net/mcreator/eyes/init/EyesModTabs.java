/*
 * Registers a custom creative tab under the eyes namespace and adds BROWN_EYE to one vanilla tab.
 * The tab's icon stack and its contents lambda both call get() on EyesModItems handles inside
 * suppliers, so they run after items exist. buildTabContentsVanilla is a mod-bus listener fired
 * for every tab as its contents are built.
 */
package net.mcreator.eyes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EyesModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "eyes");

	/**
	 * The ItemStack supplier given to m_257737_ uses BROWN_EYE, while the lambda given to
	 * m_257501_ adds nine items that do not include BROWN_EYE.
	 */
	public static final RegistryObject<CreativeModeTab> EYES = REGISTRY.register("eyes",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.eyes.eyes")).m_257737_(() -> new ItemStack(EyesModItems.BROWN_EYE.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(EyesModItems.GLOWING_POWDER.get());
				tabData.m_246326_(EyesModItems.GLOWING_INGOT.get());
				tabData.m_246326_(EyesModItems.GLOWING_GEM.get());
				tabData.m_246326_(EyesModItems.RINGOF_ENCHANTED_EYES.get());
				tabData.m_246326_(EyesModItems.DIAMOND_EYE.get());
				tabData.m_246326_(EyesModItems.GLOWING_EYE.get());
				tabData.m_246326_(EyesModItems.FIRE_DRAGON_EYE.get());
				tabData.m_246326_(EyesModItems.ICE_DRAGON_EYE.get());
				tabData.m_246326_(EyesModItems.LIGHTNING_DRAGON_EYE.get());
			}).withSearchBar().m_257652_());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Compares the tab key by reference. Only the tab keyed by CreativeModeTabs.f_256731_
		// receives BROWN_EYE, and events for every other tab pass through unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(EyesModItems.BROWN_EYE.get());
		}
	}
}

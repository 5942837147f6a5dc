/*
 * Each test gets its own Game, but registries, buses and Curios slots are static on Game and
 * shared by all tests. items reads the shared item registry directly. The resource checks read
 * files from the test classpath, and a missing file reads as empty text, so those checks fail as
 * assertions rather than throwing.
 */
package net.mcreator.eyes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.eyes.init.EyesModCuriosRenderers;
import net.mcreator.eyes.init.EyesModItems;
import net.mcreator.eyes.init.EyesModTabs;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Loading the mod through the stand-in game: buses, registries, tab, Curios slot, capability,
 * delayed work and resources.
 */
class EyesModTest {
	private final Game game = new Game();
	/**
	 * The item registry's own map, keyed by id in registration order.
	 */
	private final Map<ResourceLocation, Item> items = Game.REGISTRIES.m_175515_(ForgeRegistries.ITEMS).entries;

	@Test
	void subscribersSitOnTheBusTheirAnnotationNames() {
		BuildCreativeModeTabContentsEvent onForgeBus = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_);
		// Posting the tab event on the Forge bus adds nothing. Game.tabContents for the same
		// vanilla tab gives just the brown eye, so EyesModTabs answers only on the mod bus.
		MinecraftForge.EVENT_BUS.post(onForgeBus);
		assertTrue(onForgeBus.getEntries().isEmpty(), "EyesModTabs is on the mod bus, not the Forge bus");
		assertEquals(List.of(EyesModItems.BROWN_EYE.get()), Game.tabContents(CreativeModeTabs.f_256731_).stream().map(ItemStack::m_41720_).toList());

		// A Curios change posted directly on the mod bus sets no flag, while the same change
		// through game.equip does.
		Game.MOD_BUS.post(new CurioChangeEvent(game.player, "eye", 0, ItemStack.f_41583_, new ItemStack(EyesModItems.GLOWING_EYE.get())));
		assertFalse(variables().glowing_eye, "the procedures are on the Forge bus, not the mod bus");
		game.equip(game.player, "eye", 0, new ItemStack(EyesModItems.GLOWING_EYE.get()));
		assertTrue(variables().glowing_eye);

		FMLClientSetupEvent setup = new FMLClientSetupEvent();
		Game.MOD_BUS.post(setup);
		assertEquals(1, setup.work.size(), "the client-only EyesModCuriosProperties queued its work");
		assertArrayEquals(new Dist[] { Dist.CLIENT }, EyesModCuriosRenderers.class.getAnnotation(Mod.EventBusSubscriber.class).value(),
				"renderer events exist only on the client, so a dedicated server must not load this subscriber");
	}

	@Test
	void registersTheTenItemsWithTheirProperties() {
		// Each value is "maxStackSize fireResistant rarity", built the same way in the check
		// below. For example, the fire dragon eye stacks to 1, resists fire and is EPIC.
		Map<String, String> expected = Map.of("ringof_enchanted_eyes", "1 true UNCOMMON", "fire_dragon_eye", "1 true EPIC", "ice_dragon_eye", "1 true EPIC", "lightning_dragon_eye", "1 true EPIC", "diamond_eye",
				"1 false COMMON", "glowing_powder", "64 true UNCOMMON", "glowing_ingot", "64 true UNCOMMON", "glowing_gem", "64 true UNCOMMON", "glowing_eye", "1 true UNCOMMON", "brown_eye", "64 false COMMON");
		// Exactly ten, so adding or removing an item without updating expected fails here.
		assertEquals(10, items.size());
		expected.forEach((path, properties) -> {
			Item item = items.get(new ResourceLocation(EyesMod.MODID, path));
			assertNotNull(item, path);
			assertEquals(properties, item.maxStackSize + " " + item.fireResistant + " " + item.rarity, path);
		});
	}

	@Test
	void theEyesTabListsNineItemsInOrderAndTheBrownEyeGoesToTheVanillaTab() {
		CreativeModeTab tab = EyesModTabs.EYES.get();
		assertEquals(tab, Game.REGISTRIES.m_175515_(Registries.f_279569_).entries.get(new ResourceLocation("eyes:eyes")));
		assertEquals("item_group.eyes.eyes", tab.title.key);
		assertEquals(EyesModItems.BROWN_EYE.get(), tab.icon.get().m_41720_());
		assertTrue(tab.hasSearchBar);
		// The tab must list its items in this order. The brown eye is the tab's icon but is not in
		// its contents.
		List<RegistryObject<Item>> order = List.of(EyesModItems.GLOWING_POWDER, EyesModItems.GLOWING_INGOT, EyesModItems.GLOWING_GEM, EyesModItems.RINGOF_ENCHANTED_EYES, EyesModItems.DIAMOND_EYE,
				EyesModItems.GLOWING_EYE, EyesModItems.FIRE_DRAGON_EYE, EyesModItems.ICE_DRAGON_EYE, EyesModItems.LIGHTNING_DRAGON_EYE);
		assertEquals(order.stream().map(RegistryObject::get).toList(), Game.tabContents(ResourceKey.create(Registries.f_279569_, new ResourceLocation("eyes:eyes"))).stream().map(ItemStack::m_41720_).toList());
	}

	@Test
	void curiosGetsTheEyeSlotOfSizeTwo() {
		SlotTypeMessage slot = Game.CURIO_SLOTS.get("eye");
		assertEquals(2, slot.getSize());
		// The last test looks for this icon's texture at assets/curios/textures/slot/dssdfd_2.png.
		assertEquals(new ResourceLocation("curios", "slot/dssdfd_2"), slot.getIcon());
		// game.curios gives one entry per slot, so two here.
		assertEquals(2, game.curios(game.player, "eye").length);
	}

	@Test
	void queuedWorkRunsOnceOnItsNthServerTick() {
		AtomicInteger runs = new AtomicInteger();
		EyesMod.queueServerWork(3, runs::incrementAndGet);
		// Queued with 3: nothing runs after 2 ticks, it runs once on the third, and it does not
		// run again in the 5 ticks after, because it was removed when it ran.
		game.tick(2);
		assertEquals(0, runs.get());
		game.tick();
		assertEquals(1, runs.get());
		game.tick(5);
		assertEquals(1, runs.get());
	}

	@Test
	void playersCarryTheFlagsAndMobsDoNot() {
		assertTrue(EyesModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		assertTrue(game.player.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertTrue(game.clientPlayer.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		// A mob gets no provider, so the procedures' orElse reads a fresh, all-false object for
		// it.
		assertFalse(game.addMob().getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	@Test
	void resourcesNameModelAndDrawEveryItemAndTheTagHoldsTheCurios() throws IOException {
		String lang = resource("assets/eyes/lang/en_us.json");
		assertTrue(lang.contains("\"item_group.eyes.eyes\""));
		Set<String> curios = new TreeSet<>();
		for (ResourceLocation id : items.keySet()) {
			// Every registered id needs an en_us name key, a model whose layer0 points at the id's
			// own texture, and that png.
			assertTrue(lang.contains("\"item.eyes." + id.path() + "\""), id + " has a name");
			assertTrue(resource("assets/eyes/models/item/" + id.path() + ".json").contains("\"layer0\": \"eyes:item/" + id.path() + "\""), id + " has a model");
			assertNotNull(getClass().getClassLoader().getResource("assets/eyes/textures/item/" + id.path() + ".png"), id + " has a texture");
			// Only items that implement ICurioItem are expected in the eye tag.
			if (items.get(id) instanceof ICurioItem)
				curios.add(id.toString());
		}
		assertNotNull(getClass().getClassLoader().getResource("assets/curios/textures/slot/dssdfd_2.png"));
		Set<String> tagged = new TreeSet<>();
		// Collects every quoted namespace:path value in the Curios eye tag. \w matches only
		// letters, digits and underscores. The set must equal the curio items exactly, so an extra
		// or a missing tag entry both fail.
		Matcher values = Pattern.compile("\"(\\w+:\\w+)\"").matcher(resource("data/curios/tags/items/eye.json"));
		while (values.find())
			tagged.add(values.group(1));
		assertEquals(curios, tagged);
	}

	private EyesModVariables.PlayerVariables variables() {
		// Gives null when the player has no capability.
		return game.player.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private String resource(String name) throws IOException {
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(name)) {
			return stream == null ? "" : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}

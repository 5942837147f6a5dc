// Example session in the stand-in game: loads the mod, then wears each eye given.
package standin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotTypeMessage;

public class Example {
	private static final Registry<Item> ITEMS = Game.REGISTRIES.m_175515_(ForgeRegistries.ITEMS);

	public static void main(String[] args) throws IllegalAccessException {
		new Game();
		ITEMS.entries.forEach((id, item) -> System.out.printf("item %s: stack size %d, m_41486_ %b, rarity %s%n", id, item.maxStackSize, item.fireResistant, item.rarity));
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.f_279569_, new ResourceLocation("eyes:eyes"));
		CreativeModeTab tab = Game.REGISTRIES.m_175515_(Registries.f_279569_).entries.get(key.location);
		System.out.printf("tab %s: title %s, icon %s, search bar %b, entries %s%n", key.location, tab.title.key, name(tab.icon.get()), tab.hasSearchBar, names(Game.tabContents(key)));
		System.out.printf("tab %s gets %s%n", CreativeModeTabs.f_256731_.location, names(Game.tabContents(CreativeModeTabs.f_256731_)));
		InterModComms.getMessages("curios").forEach(message -> {
			SlotTypeMessage slot = (SlotTypeMessage) message.messageSupplier().get();
			System.out.printf("IMC to curios: %s, slot %s, size %d, icon %s%n", message.method(), slot.getIdentifier(), slot.getSize(), slot.getIcon());
		});
		for (String eye : args.length > 0 ? args : new String[] { "diamond_eye", "fire_dragon_eye", "ice_dragon_eye", "lightning_dragon_eye", "glowing_eye" }) {
			Item item = ITEMS.entries.get(new ResourceLocation("eyes", eye));
			if (item == null) {
				System.out.println("unknown eye " + eye + ": skipped");
				continue;
			}
			System.out.println("== " + eye + ", light 10 above the player");
			Game game = new Game();
			game.serverLevel.light.put(new BlockPos(0, 1, 0), 10);
			Mob mob = game.addMob();
			String[] steps = { "equip one", "tick", "equip a second", "tick", "a mob targets the player and hits it", "remove one", "remove the other", "tick" };
			for (int step = 0; step < steps.length; step++) {
				switch (step) {
					case 0, 2 -> game.equip(game.player, "eye", step / 2, new ItemStack(item));
					case 4 -> {
						game.target(mob, game.player);
						game.attack(mob, game.player, 1);
						steps[step] += " (mob effects " + mob.effects.values() + ")";
					}
					case 5, 6 -> game.equip(game.player, "eye", step - 5, ItemStack.f_41583_);
					default -> game.tick();
				}
				System.out.printf("%s: flags %s, client %s; health %.1f; effects %s; worn %s%n", steps[step], flags(game.player), flags(game.clientPlayer), game.player.health, game.player.effects.values(),
						names(List.of(game.curios(game.player, "eye"))));
			}
		}
	}

	/** The names of the player's flags that are set. */
	public static List<String> flags(LivingEntity player) throws IllegalAccessException {
		EyesModVariables.PlayerVariables variables = player.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		List<String> set = new ArrayList<>();
		for (Field flag : EyesModVariables.PlayerVariables.class.getFields())
			if (flag.getBoolean(variables))
				set.add(flag.getName());
		return set;
	}

	private static String name(ItemStack stack) {
		return ITEMS.entries.keySet().stream().filter(id -> ITEMS.entries.get(id) == stack.m_41720_()).map(id -> id + (stack.enchantments.isEmpty() ? "" : " " + EnchantmentHelper.m_44831_(stack))).findFirst()
				.orElse("empty");
	}

	private static List<String> names(List<ItemStack> stacks) {
		return stacks.stream().map(Example::name).toList();
	}
}

// Stand-in for the host game: loads the mod as Forge does, plays a client and its server.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public class Game {
	public static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
	public static final RegistryAccess REGISTRIES = new RegistryAccess(ForgeRegistries.ITEMS, Registries.f_279569_, Registries.f_268580_);
	/** Curios' slot types, from the mods' register_type messages. */
	public static final Map<String, SlotTypeMessage> CURIO_SLOTS = new LinkedHashMap<>();
	private static boolean loaded;

	public final Level serverLevel = new Level(false, REGISTRIES);
	public final Level clientLevel = new Level(true, REGISTRIES);
	public final ServerPlayer player;
	public final LocalPlayer clientPlayer;
	private final List<LivingEntity> entities = new ArrayList<>();
	private final Map<LivingEntity, Map<String, ItemStack[]>> curios = new HashMap<>();

	/** Loads the mod once; makes a server player and its client copy. */
	public Game() {
		load();
		player = add(new ServerPlayer(serverLevel));
		clientPlayer = new LocalPlayer(clientLevel);
		player.client = clientPlayer;
		Minecraft.m_91087_().f_91074_ = clientPlayer;
	}

	/** Finds the mod beside its mods.toml, constructs it, puts its subscribers on their buses and posts the loading events. */
	private static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			Path toml = Path.of(Game.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
			String mods = Files.readString(toml);
			Path root = toml.getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
					classes.add(Class.forName(name, false, Game.class.getClassLoader()));
				}
			}
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod == null)
					continue;
				if (!mods.contains("modId=\"" + mod.value() + "\""))
					throw new IllegalStateException("@Mod(\"" + mod.value() + "\") has no entry in mods.toml");
				type.getConstructor().newInstance();
			}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
			}
		} catch (ReflectiveOperationException | URISyntaxException | IOException e) {
			throw new IllegalStateException("The mod could not be loaded", e);
		}
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		REGISTRIES.<DamageType>m_175515_(Registries.f_268580_).entries.put(DamageTypes.f_268464_.location, new DamageType());
		REGISTRIES.registries.forEach((key, registry) -> MOD_BUS.post(new RegisterEvent(key, registry)));
		FMLClientSetupEvent setup = new FMLClientSetupEvent();
		MOD_BUS.post(setup);
		setup.work.forEach(Runnable::run);
		MOD_BUS.post(new InterModEnqueueEvent());
		InterModComms.getMessages("curios").filter(message -> message.method().equals("register_type")).map(message -> (SlotTypeMessage) message.messageSupplier().get())
				.forEach(slot -> CURIO_SLOTS.put(slot.getIdentifier(), slot));
	}

	private <E extends LivingEntity> E add(E entity) {
		entities.add(entity);
		return entity;
	}

	public Mob addMob() {
		return add(new Mob(serverLevel));
	}

	/** Each entity's tick, a player's between its START and END events, then the server's START and END. */
	public void tick() {
		for (LivingEntity entity : entities) {
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			entity.tick();
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		// Both server tick events are posted only after every entity has ticked, with nothing run
		// between them, unlike the Minecraft server, which posts START before ticking its levels
		// and their entities and END after.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	public void attack(LivingEntity attacker, LivingEntity target, float amount) {
		DamageSource source = new DamageSource(REGISTRIES.m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), attacker);
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, source));
		target.m_6469_(source, amount);
	}

	public void target(Mob mob, LivingEntity target) {
		MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(mob, target));
	}

	/** The entity's stacks in one curio slot type, as many as its size. */
	public ItemStack[] curios(LivingEntity entity, String identifier) {
		return curios.computeIfAbsent(entity, e -> new HashMap<>()).computeIfAbsent(identifier, id -> {
			ItemStack[] stacks = new ItemStack[CURIO_SLOTS.get(id).getSize()];
			Arrays.fill(stacks, ItemStack.f_41583_);
			return stacks;
		});
	}

	/** Puts the stack (f_41583_ to empty it) into a curio slot. */
	public void equip(LivingEntity entity, String identifier, int index, ItemStack stack) {
		ItemStack[] stacks = curios(entity, identifier);
		ItemStack from = stacks[index];
		stacks[index] = stack;
		MinecraftForge.EVENT_BUS.post(new CurioChangeEvent(entity, identifier, index, from, stack));
	}

	/** The tab's own display items, then what the mods add. */
	public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
		CreativeModeTab tab = REGISTRIES.m_175515_(Registries.f_279569_).entries.get(key.location);
		if (tab != null)
			tab.displayItems.accept(new CreativeModeTab.ItemDisplayParameters(), event);
		MOD_BUS.post(event);
		return event.getEntries();
	}
}

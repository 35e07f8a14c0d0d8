// Stand-in for Forge's mod loader: constructs the @Mod class with its mod bus, registers its @Mod.EventBusSubscriber classes, posts the loading events, creates the game and runs ticks; main prints what the mod registered.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeLoader {
    private static final String MOD_PACKAGE = "com/welnefen/ultimate_unicorn";
    /** The game of this JVM, once started. */
    public static ForgeLoader game;

    private final IEventBus modBus = new EventBus();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client;

    private ForgeLoader(boolean dedicatedServer, String... otherModIds) throws Exception {
        game = this;
        FMLEnvironment.dist = dedicatedServer ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        List<Class<?>> classes = modClasses();
        // Only the first class annotated with @Mod is constructed, unlike Forge, which constructs
        // each mod its metadata declares.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        List<String> mods = new ArrayList<>(List.of("minecraft", "forge", modClass.getAnnotation(Mod.class).value()));
        // The extra ids are only names for ModList.isLoaded here; no code of those mods is loaded,
        // constructed or given a bus.
        mods.addAll(Arrays.asList(otherModIds));
        ModList.get().load(mods);

        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistry.ALL.values())) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (!dedicatedServer) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }

        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.m_7967_(player);
        client = dedicatedServer ? null : new Minecraft(level, player);
    }

    public static ForgeLoader start(boolean dedicatedServer, String... otherModIds) {
        if (game != null) {
            throw new IllegalStateException("The game is already started in this JVM");
        }
        try {
            return new ForgeLoader(dedicatedServer, otherModIds);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** Runs n game ticks: client tick start, the level's entities, client tick end. */
    public void tick(int n) {
        // Only client tick events are posted here; Forge also posts server and level tick events
        // each tick, which this loop never does.
        for (int i = 0; i < n; i++) {
            if (client != null) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            }
            level.tickEntities();
            if (client != null) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        }
    }

    /** The compiled classes of the mod's package in the classpath's class folders, not initialised. */
    private static List<Class<?>> modClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = ForgeLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources(MOD_PACKAGE))) {
            Path dir = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String rel = dir.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(MOD_PACKAGE.replace('/', '.') + "." + rel.substring(0, rel.length() - 6), false, loader));
                }
            }
        }
        return classes;
    }

    public static void main(String[] args) {
        boolean dedicated = Arrays.asList(args).contains("--dedicated");
        List<String> with = new ArrayList<>();
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--with")) {
                with.add(args[i + 1]);
            }
        }
        ForgeLoader game = start(dedicated, with.toArray(String[]::new));
        ForgeRegistry.ALL.forEach((name, registry) -> {
            System.out.println("Registry " + name + ":");
            registry.getEntries().stream().filter(e -> !e.getKey().m_135827_().equals("minecraft"))
                    .forEach(e -> System.out.println("  " + e.getKey() + " -> " + describe(e.getValue())));
        });
        System.out.println("Capabilities: " + CapabilityManager.all().values().stream()
                .map(c -> c.getName() + (c.isRegistered() ? " (registered)" : "")).toList());
        System.out.println("Network channels: " + SimpleChannel.ALL);
        System.out.println("Key mappings: " + RegisterKeyMappingsEvent.MAPPINGS.stream().map(KeyMapping::m_90860_).toList());
        System.out.println("Renderers: " + EntityRenderersEvent.RegisterRenderers.PROVIDERS.keySet());
        game.tick(20);
    }

    private static String describe(Object value) {
        if (value instanceof EntityType<?> type) {
            var attributes = ForgeHooks.getAttributesView().get(type);
            return type.m_20674_() + " " + type.m_20678_() + "x" + type.m_20679_() + ", attributes " + (attributes == null ? "none" : attributes.baseValues().entrySet().stream()
                    .map(e -> e.getKey().toString().replaceAll(".*\\.", "") + "=" + e.getValue()).toList());
        }
        if (value instanceof ForgeSpawnEggItem egg) {
            return "spawn egg of " + egg.getType();
        }
        if (value instanceof CreativeModeTab tab) {
            return "creative tab " + tab.getDisplayItems();
        }
        return value.getClass().getSimpleName();
    }
}

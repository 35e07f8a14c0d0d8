/*
 * Mod entry point. The constructor loads the settings file and registers entities, items, creative
 * tabs and the block register on the mod event bus. It adds listeners for attribute creation and
 * common setup, then sets up networking and the compatibility layers. It picks the client or
 * dedicated-server proxy by the running side and copies that proxy's horse data into its own
 * static field. Attributes for the eight horse types are supplied when the attribute event fires,
 * and common setup hands over to the proxy.
 */
package com.welnefen.ultimate_unicorn;

import com.mojang.logging.LogUtils;
import com.welnefen.ultimate_unicorn.blocks.NightmareFireBlock;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.Destrier;
import com.welnefen.ultimate_unicorn.entity.horses.Hippocamp;
import com.welnefen.ultimate_unicorn.entity.horses.Kirin;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.Nightmare;
import com.welnefen.ultimate_unicorn.entity.horses.Pegasus;
import com.welnefen.ultimate_unicorn.entity.horses.Reindeer;
import com.welnefen.ultimate_unicorn.entity.horses.Unicorn;
import com.welnefen.ultimate_unicorn.item.ModCreativeModTabs;
import com.welnefen.ultimate_unicorn.item.ModItems;
import com.welnefen.ultimate_unicorn.network.PacketHandler;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(UltimateUnicornMod.MODID)
public class UltimateUnicornMod {
    public static final String MODID = "ultimate_unicorn_mod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * The supplier runs when the deferred register creates the block, and the last property maps
     * every block state to 15.
     */
    public static final RegistryObject<Block> NIGHTMARE_FIRE_BLOCK = BLOCKS.register(NightmareFireBlock.name,
            () -> new NightmareFireBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60953_(state -> 15)));

    /** The proxy's custom horse data: the client's or the dedicated server's. */
    public static CustomHorseData customHorseData;
    /**
     * Set only in the constructor, and commonSetup relies on it being there when the setup event
     * arrives.
     */
    private static CommonProxy proxy;

    public UltimateUnicornMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Loaded before anything else, so everything the constructor calls afterwards sees the
        // file's values.
        Config.load();

        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        BLOCKS.register(modEventBus);
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::commonSetup);

        PacketHandler.init();
        ModCompat.loadCompatibilityLayers();

        // A proxy constructor fills CommonProxy.customHorseData, as ClientProxy's does, so it must
        // run before the next line copies that field.
        proxy = FMLEnvironment.dist == Dist.CLIENT ? new ClientProxy() : new DedicatedServerProxy();
        customHorseData = CommonProxy.customHorseData;
    }

    /**
     * Pairs each of the eight entity types with the builder from its own class's static
     * createAttributes, finished by m_22265_(). A type left out here gets no attributes from this
     * mod.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.MAGICAL_HORSE.get(), MagicalHorse.createAttributes().m_22265_());
        event.put(ModEntities.UNICORN.get(), Unicorn.createAttributes().m_22265_());
        event.put(ModEntities.PEGASUS.get(), Pegasus.createAttributes().m_22265_());
        event.put(ModEntities.DESTRIER.get(), Destrier.createAttributes().m_22265_());
        event.put(ModEntities.NIGHTMARE.get(), Nightmare.createAttributes().m_22265_());
        event.put(ModEntities.HIPPOCAMP.get(), Hippocamp.createAttributes().m_22265_());
        event.put(ModEntities.KIRIN.get(), Kirin.createAttributes().m_22265_());
        event.put(ModEntities.REINDEER.get(), Reindeer.createAttributes().m_22265_());
    }

    /**
     * With the client proxy this is CommonProxy's empty setup.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        proxy.setup();
    }

    /**
     * Both version methods return fixed strings exactly as written.
     */
    public static String getCurrentMinecraftVersion() {
        return "1.20.1";
    }

    public static String getCurrentModVersion() {
        return "1.0";
    }
}

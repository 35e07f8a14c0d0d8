// Stand-in for Minecraft's client (Minecraft): the singleton with the client level, local player, open screen, texture manager, item renderer and entity renderers; a frame records its draws.
package net.minecraft.client;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class Minecraft {
    private static Minecraft instance;
    /** Host: the scaled GUI size screens are opened with. */
    private static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    /** Full-bright packed light for every entity drawn (no lighting is rebuilt). */
    private static final int FULL_BRIGHT = 0xF000F0;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final TextureManager textureManager = new TextureManager(null);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ClientPacketListener connection = new ClientPacketListener();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** Host: the client of the game whose server level and player are given. */
    public Minecraft(ServerLevel level, ServerPlayer player) {
        f_91073_ = new ClientLevel(level);
        f_91074_ = new LocalPlayer(f_91073_, player);
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** setScreen: the new screen is sized and initialised; null closes the current one. */
    public void m_91152_(Screen screen) {
        // Unlike Minecraft, the old screen gets no removed call here.
        f_91080_ = screen;
        if (screen != null)
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return textureManager;
    }

    /** getProxy: the client connects directly. */
    public Proxy m_91096_() {
        return Proxy.NO_PROXY;
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /**
     * Host: renders one frame: every entity of the client level whose type has a registered renderer (made on first use from
     * the providers of EntityRenderersEvent.RegisterRenderers). Returns the frame's buffers with what was drawn into each.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MultiBufferSource.BufferSource renderFrame() {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : f_91073_.getAllEntities()) {
            EntityRenderer renderer = renderers.computeIfAbsent(entity.m_6095_(), type -> {
                EntityRendererProvider<?> provider = EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(type);
                return provider == null ? null : provider.create(new EntityRendererProvider.Context());
            });
            if (renderer == null)
                continue;
            buffers.entity = entity;
            // Each entity gets a fresh pose stack with no camera offset, unlike Minecraft's
            // dispatcher, which translates by entity position.
            renderer.m_7392_(entity, entity.m_146908_(), 0.0F, new PoseStack(), buffers, FULL_BRIGHT);
        }
        buffers.entity = null;
        return buffers;
    }
}

// Stand-in for Minecraft's CreativeModeTab: a tab whose item list its generator fills.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) {
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Host: the tab's items, in the order the generator accepts them. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // A repeated item is listed twice here, while Minecraft's tab throws on it.
        if (generator != null) generator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private DisplayItemsGenerator generator;

        /** icon and title are only drawn in the game, so they are not kept */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(generator); }
    }

    public static class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface Output {
        void m_246326_(ItemLike item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }
}

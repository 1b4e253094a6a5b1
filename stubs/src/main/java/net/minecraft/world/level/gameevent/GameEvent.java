// Stand-in for Minecraft's GameEvent: the game events the mod sends.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record GameEvent(int notificationRadius) {
    public static final Holder.Reference<GameEvent> ENTITY_PLACE = ((MappedRegistry<GameEvent>) BuiltInRegistries.GAME_EVENT)
            .register(ResourceKey.create(Registries.GAME_EVENT, Identifier.withDefaultNamespace("entity_place")), new GameEvent(16));
}

/*
 * Generates entity type tags for the mod. It adds the nether, end and overworld frog ids to the
 * vanilla `minecraft:frogs` tag, and adds only the end frog to the vanilla fall-damage-immune tag.
 * Entries are given as resource keys built from string ids rather than from the registered
 * objects.
 */
package com.ixrolio.morefrogs.neoforge.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

import org.jspecify.annotations.NonNull;

public class MoreFrogsEntityTypeTagsProvider extends EntityTypeTagsProvider {
    public MoreFrogsEntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "morefrogs");
    }

    @Override
    protected void addTags(HolderLookup.@NonNull Provider provider) {
        // Add to minecraft:frogs tag
        TagKey<EntityType<?>> frogsTag = TagKey.create(Registries.ENTITY_TYPE,
                Identifier.withDefaultNamespace("frogs"));

        // Each path must match the id its entity type is registered under, since the keys are
        // built from literal strings.
        this.tag(frogsTag)
                .add(ResourceKey.create(Registries.ENTITY_TYPE,
                        Identifier.fromNamespaceAndPath("morefrogs", "nether_frog")))
                .add(ResourceKey.create(Registries.ENTITY_TYPE,
                        Identifier.fromNamespaceAndPath("morefrogs", "end_frog")))
                .add(ResourceKey.create(Registries.ENTITY_TYPE,
                        Identifier.fromNamespaceAndPath("morefrogs", "overworld_frog")));

        this.tag(EntityTypeTags.FALL_DAMAGE_IMMUNE)
                .add(ResourceKey.create(Registries.ENTITY_TYPE,
                        Identifier.fromNamespaceAndPath("morefrogs", "end_frog")));
    }
}

// Stand-in for Minecraft's RegistryAccess: a world's registries, the built-in ones behind them.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    public RegistryAccess(Iterable<? extends Registry<?>> worldRegistries) {
        for (Registry<?> registry : worldRegistries) {
            registries.put(registry.key(), registry);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        return Optional.ofNullable((Registry<T>) (registry != null ? registry : BuiltInRegistries.byKey(key)));
    }

    @Override
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.identifier()));
    }
}

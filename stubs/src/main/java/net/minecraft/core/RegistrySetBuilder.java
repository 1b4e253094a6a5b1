// Stand-in for Minecraft's RegistrySetBuilder: bootstraps that fill data-driven registries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}

    private final List<Entry<?>> entries = new ArrayList<>();

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** Runs this set's bootstraps for the registry, looking other registries up in the given ones. */
    @SuppressWarnings("unchecked")
    public <T> void fill(MappedRegistry<T> registry, HolderLookup.Provider lookups) {
        // Minecraft's builder builds every registry of the set together and lets a bootstrap refer
        // to entries not yet registered; here one registry is filled, and a lookup sees only what
        // the given provider already holds.
        for (Entry<?> entry : entries) {
            if (entry.key().equals(registry.key())) {
                ((Entry<T>) entry).bootstrap().run(new BootstrapContext<>() {
                    @Override
                    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                        return registry.register(key, value);
                    }

                    @Override
                    public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                        HolderLookup.RegistryLookup<S> found = lookups.lookupOrThrow(key);
                        return new HolderGetter<>() {
                            @Override
                            public Optional<Holder.Reference<S>> get(ResourceKey<S> elementKey) {
                                return found.get(elementKey);
                            }

                            @Override
                            public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
                                return found.get(tag);
                            }
                        };
                    }
                });
            }
        }
    }
}

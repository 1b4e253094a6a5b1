// Stand-in for Minecraft's MappedRegistry: a registry kept in insertion order, with bound tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // No freeze check here; Minecraft's MappedRegistry rejects writes once the registry is
        // frozen.
        if (byId.containsKey(entryKey.identifier())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.identifier());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, entryKey, value);
        byId.put(entryKey.identifier(), holder);
        byValue.put(value, holder);
        return holder;
    }

    /** The host's part: tag contents come from data files or the game's own tag lists. */
    public void bindTag(TagKey<T> tag, List<Holder<T>> members) {
        tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(members);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return get(entryKey.identifier());
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        List<Holder<T>> members = tags.get(tag);
        return members == null ? Optional.empty() : Optional.of(new HolderSet.Named<>(tag, members));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        // An unregistered value throws here, where Minecraft's MappedRegistry wraps it in a direct
        // holder.
        if (holder == null) {
            throw new IllegalStateException("Unregistered value in " + key.identifier() + ": " + value);
        }
        return holder;
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream();
    }

    @Override
    public Stream<T> stream() {
        return byId.values().stream().map(Holder.Reference::value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }
}

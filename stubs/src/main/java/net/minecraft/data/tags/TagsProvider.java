// Stand-in for Minecraft's TagsProvider: writes one registry's tags as {"replace": false, "values": [...]}.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, List<ResourceKey<T>>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
        this.lookupProvider = lookupProvider;
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryDirectory(registryKey.identifier()));
    }

    /** A minecraft registry's folder is its path ("entity_type"), another's is "namespace/path". */
    private static String registryDirectory(Identifier registry) {
        return registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(lookup -> {
            builders.clear();
            addTags(lookup);
            HolderLookup.RegistryLookup<T> registry = lookup.lookupOrThrow(registryKey);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((tag, entries) -> {
                List<String> missing = entries.stream().filter(key -> registry.get(key).isEmpty())
                        .map(key -> key.identifier().toString()).toList();
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException("Couldn't define tag " + tag.location() + " as it is missing following references: "
                            + String.join(", ", missing));
                }
                JsonArray values = new JsonArray();
                entries.forEach(key -> values.add(key.identifier().toString()));
                JsonObject json = new JsonObject();
                json.addProperty("replace", false);
                json.add("values", values);
                writes.add(DataProvider.saveStable(output, json, pathProvider.json(tag.location())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.identifier() + " mod id " + modId;
    }

    /**
     * Holds only required element keys, while the game's appender can also add other tags and
     * optional entries, which skip the missing-reference check.
     */
    public static class TagAppender<T> {
        private final List<ResourceKey<T>> entries;

        TagAppender(List<ResourceKey<T>> entries) {
            this.entries = entries;
        }

        public TagAppender<T> add(ResourceKey<T> key) {
            entries.add(key);
            return this;
        }
    }
}

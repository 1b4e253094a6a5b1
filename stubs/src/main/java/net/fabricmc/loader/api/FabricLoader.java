// Stand-in for Fabric Loader's FabricLoader: the entrypoints every fabric.mod.json on the class path names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, Object> instances = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** One shared instance per entrypoint class, made on first use; every mod's list, in class path order. */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        try {
            Enumeration<URL> files = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                JsonObject mod;
                try (InputStream in = files.nextElement().openStream()) {
                    mod = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) {
                    continue;
                }
                for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                    // An object entry's adapter field is ignored here and value must name a class;
                    // Fabric Loader also uses language adapters and accepts method or field
                    // references.
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    Object instance = instances.get(className);
                    if (instance == null) {
                        instance = Class.forName(className).getDeclaredConstructor().newInstance();
                        instances.put(className, instance);
                    }
                    result.add(type.cast(instance));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            // Fabric Loader reports such failures as an EntrypointException instead.
            throw new IllegalStateException("Could not create entrypoint for " + key, e);
        }
        return result;
    }
}

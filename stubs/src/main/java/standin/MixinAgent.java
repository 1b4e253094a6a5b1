// Stand-in loader's part: the java agent that boots Mixin and applies the mod's mixins as classes load.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Agent argument: the loader whose metadata names the mixin configs, {@code neoforge} (every
 * {@code META-INF/neoforge.mods.toml}, its {@code [[mixins]] config}) or {@code fabric} (every
 * {@code fabric.mod.json}, its {@code "mixins"} array). Also sets the {@code standin.loader} property.
 */
public final class MixinAgent {

    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "standin/"
    };

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        String loader = args == null ? "" : args.trim();
        if (!loader.equals("neoforge") && !loader.equals("fabric")) {
            throw new IllegalArgumentException("MixinAgent: agent argument must be neoforge or fabric, got '" + args + "'");
        }
        System.setProperty("standin.loader", loader);
        // The event bus logs through log4j's API; without log4j-core it should log simply, unasked.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List<String> configs = loader.equals("neoforge") ? neoforgeConfigs() : fabricConfigs();

        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        // The side is fixed to CLIENT here, so mixins meant only for the server side are never
        // applied. A real loader sets the side from the game it launches.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        // The phase is moved by reflection with setAccessible, going INIT then DEFAULT in a row.
        // This stands in for the phase changes a real launcher drives while the game starts.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = MixinService.transformer();
        if (transformer == null) {
            throw new IllegalStateException("MixinAgent: Mixin gave no transformer");
        }
        inst.addTransformer(new Transformer(transformer), false);
    }

    private static List<URL> resources(String name) throws IOException {
        return Collections.list(ClassLoader.getSystemClassLoader().getResources(name));
    }

    private static List<String> neoforgeConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        for (URL url : resources("META-INF/neoforge.mods.toml")) {
            try (Reader in = reader(url)) {
                Config toml = new TomlParser().parse(in);
                List<Config> mixins = toml.getOrElse("mixins", List.of());
                for (Config entry : mixins) {
                    String config = entry.get("config");
                    if (config != null) {
                        configs.add(config);
                    }
                }
            }
        }
        return new ArrayList<>(configs);
    }

    private static List<String> fabricConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        for (URL url : resources("fabric.mod.json")) {
            try (Reader in = reader(url)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                if (!json.has("mixins")) {
                    continue;
                }
                for (JsonElement entry : json.getAsJsonArray("mixins")) {
                    if (entry.isJsonPrimitive()) {
                        configs.add(entry.getAsString());
                    } else if (entry.isJsonObject() && entry.getAsJsonObject().has("config")) {
                        configs.add(entry.getAsJsonObject().get("config").getAsString());
                    }
                }
            }
        }
        return new ArrayList<>(configs);
    }

    private static Reader reader(URL url) throws IOException {
        InputStream in = url.openStream();
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Hands each newly loaded class to Mixin; a failure halts the JVM instead of being swallowed. */
    private static final class Transformer implements ClassFileTransformer {

        private final IMixinTransformer mixin;

        Transformer(IMixinTransformer mixin) {
            this.mixin = mixin;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || loader == ClassLoader.getPlatformClassLoader()
                    || redefined != null || className == null) {
                return null;
            }
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return null;
                }
            }
            String name = className.replace('/', '.');
            try {
                byte[] out = mixin.transformClassBytes(name, name, bytes);
                return out == null || out == bytes ? null : out;
            } catch (Throwable t) {
                System.err.println("MixinAgent: applying mixins to " + name + " failed");
                t.printStackTrace();
                System.err.flush();
                Runtime.getRuntime().halt(1);
                return null;
            }
        }
    }
}

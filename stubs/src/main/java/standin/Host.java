// Stand-in host's part shared by both launchers.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;

public final class Host {
    /** The loader the Mixin agent was started for must be this one. */
    public static void requireLoader(String loader) {
        if (!loader.equals(System.getProperty("standin.loader"))) {
            throw new IllegalStateException("Start the JVM with -javaagent:<stubs jar>=" + loader);
        }
    }

    /** The run folder's config folder, or the one the standin.configDir property names. */
    public static Path configDir() {
        return Path.of(System.getProperty("standin.configDir", "config"));
    }

    static void invoke(Method method, Object argument) {
        try {
            method.invoke(null, argument);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every registry's ids, vanilla and modded, and each creative tab's contents. */
    public static void printRegistries() {
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            registry.listElements().forEach(e -> System.out.println(registry.key().identifier() + ": " + e.key().identifier()));
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.listElements().forEach(tab -> System.out.println("tab " + tab.key().identifier()
                + " icon " + tab.value().getIconItem() + " contents " + tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(false))));
    }
}

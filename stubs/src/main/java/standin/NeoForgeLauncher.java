// Stand-in host's part for NeoForge: finds the @Mod class, builds it with a mod event bus, registers
// the @EventBusSubscriber classes, posts the registration, attribute, config and setup events (and,
// as a client, the renderer and fluid model events), and prints what got registered.
// Run: java -javaagent:stubs.jar=neoforge -cp ... standin.NeoForgeLauncher [client] [data <folder>]
package standin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class NeoForgeLauncher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<ModContainer> containers = new ArrayList<>();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final RegisterFluidModelsEvent fluidModels = new RegisterFluidModelsEvent();

    private NeoForgeLauncher() {
    }

    /** Loads the mods and runs their start-up, as a client or as a dedicated server. */
    public static NeoForgeLauncher boot(boolean client) throws ReflectiveOperationException {
        Host.requireLoader("neoforge");
        Bootstrap.bootStrap();
        // NeoForge's own registries join the game's before any registration event is posted.
        Class.forName(NeoForgeRegistries.class.getName());
        NeoForgeLauncher host = new NeoForgeLauncher();
        for (String className : ClassScan.annotated(MODS_TOML, Mod.class)) {
            Class<?> modClass = Class.forName(className);
            ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), host.modBus);
            host.containers.add(container);
            host.construct(modClass, container);
        }
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (String className : ClassScan.annotated(MODS_TOML, EventBusSubscriber.class)) {
            Class<?> subscriber = Class.forName(className);
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
                host.subscribe(subscriber);
            }
        }
        for (var registry : BuiltInRegistries.registries()) {
            host.modBus.post(new RegisterEvent(registry));
        }
        host.modBus.post(new EntityAttributeCreationEvent());
        for (ModContainer container : host.containers) {
            ConfigLoader.load(container, Host.configDir());
        }
        host.modBus.post(new FMLCommonSetupEvent());
        if (client) {
            host.modBus.post(new FMLClientSetupEvent());
            host.modBus.post(host.renderers);
            host.modBus.post(host.fluidModels);
        }
        return host;
    }

    private void construct(Class<?> modClass, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : null).toArray();
        constructor.newInstance(args);
    }

    /** Each static @SubscribeEvent method goes to the mod bus for mod-bus events, else to the game bus. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                Class eventType = method.getParameterTypes()[0];
                IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
                bus.addListener(EventPriority.NORMAL, false, eventType, event -> Host.invoke(method, (Event) event));
            }
        }
    }

    /** A data run into the folder. */
    public void runData(Path output) {
        DataRun.run(modBus, output);
    }

    /** A server whose world holds the data on the class path, with the data's global loot modifiers loaded. */
    public MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer((key, builder, registries) -> { });
        LootModifierManager.load();
        return server;
    }

    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        NeoForgeLauncher host = boot(options.contains("client"));
        Host.printRegistries();
        if (options.contains("client")) {
            host.renderers.getRenderers().keySet().forEach(type -> System.out.println("renderer: " + type));
            host.fluidModels.getModels().forEach((fluid, model) -> System.out.println("fluid model: " + fluid + " " + model));
        }
        int data = options.indexOf("data");
        if (data >= 0) {
            host.runData(Path.of(options.get(data + 1)));
            System.out.println("data written to " + options.get(data + 1));
        }
    }
}

// Stand-in for NeoForge's GatherDataEvent: a data run asks mods for their data providers.
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final List<DataProvider> providers = new ArrayList<>();
    private final List<RegistrySetBuilder> datapackRegistries = new ArrayList<>();

    /** lookupProvider: completed by the host after the event, including the entries given to createDatapackRegistryObjects. */
    public GatherDataEvent(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> factory) {
        return addProvider(factory.create(output, lookupProvider));
    }

    /** The builder's entries join the lookup providers' registries, and a provider writes them. */
    public DatapackBuiltinEntriesProvider createDatapackRegistryObjects(RegistrySetBuilder builder) {
        datapackRegistries.add(builder);
        return addProvider(new DatapackBuiltinEntriesProvider(output, lookupProvider, builder));
    }

    private <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    /** The host's part: the providers to run, in the order they were created. */
    public List<DataProvider> getProviders() {
        return Collections.unmodifiableList(providers);
    }

    /** The host's part: the builders given to createDatapackRegistryObjects. */
    public List<RegistrySetBuilder> getDatapackRegistries() {
        return Collections.unmodifiableList(datapackRegistries);
    }

    @FunctionalInterface
    public interface DataProviderFromOutputLookup<T extends DataProvider> {
        T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider);
    }

    /** Posted by the client data run, which makes every kind of data. */
    public static class Client extends GatherDataEvent {
        public Client(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(output, lookupProvider);
        }
    }
}

// Stand-in for Fabric API's Event: listeners of one callback type and an invoker that calls them all.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /** Calls every registered listener, in registration order. */
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}

// Stand-in for Minecraft's LootContext: the level, a random source and the values of one roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public class LootContext {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;

    private LootContext(ServerLevel level, Map<ContextKey<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public RandomSource getRandom() {
        return level.getRandom();
    }

    public ServerLevel getLevel() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> key, T value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * Checks nothing, whereas Minecraft's builders test the values against a parameter set and
         * throw when a required one is missing.
         */
        public LootContext create() {
            return new LootContext(level, params);
        }
    }
}

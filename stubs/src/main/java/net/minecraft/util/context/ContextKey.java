// Stand-in for Minecraft's ContextKey: the name of a typed value in a context.
package net.minecraft.util.context;

import net.minecraft.resources.Identifier;

public record ContextKey<T>(Identifier name) {
}

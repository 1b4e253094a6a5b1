// Stand-in for Minecraft's DataComponentType: a kind of data an item stack carries.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

// Stand-in for Minecraft's ClientAsset: an asset the client loads, such as a texture.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
    Identifier id();

    record ResourceTexture(Identifier id) implements ClientAsset {}
}

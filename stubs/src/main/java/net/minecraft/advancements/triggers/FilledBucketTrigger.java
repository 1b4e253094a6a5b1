// Stand-in for Minecraft's FilledBucketTrigger: remembers who filled which bucket.
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class FilledBucketTrigger {
    public record Fired(ServerPlayer player, ItemStack stack) {}

    public final List<Fired> fired = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack) {
        // Only recorded here; Minecraft checks players' advancement criteria instead.
        fired.add(new Fired(player, stack));
    }
}

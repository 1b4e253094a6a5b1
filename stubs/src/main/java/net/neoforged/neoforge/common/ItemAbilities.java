// Stand-in for NeoForge's ItemAbilities: the tool actions the mod handles.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
    public static final ItemAbility SHOVEL_FLATTEN = new ItemAbility("shovel_flatten");
    public static final ItemAbility HOE_TILL = new ItemAbility("till");
}

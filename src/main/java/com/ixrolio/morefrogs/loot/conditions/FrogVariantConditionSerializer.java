/*
 * JSON form of FrogVariantCondition: writes the variant's registry id as a string under "variant"
 * and reads it back through the same registry. Both methods use that one key, so the output of the
 * first is valid input for the second.
 */
package com.ixrolio.morefrogs.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.level.storage.loot.Serializer;

public class FrogVariantConditionSerializer implements Serializer<FrogVariantCondition> {

    @Override
    public void m_6170_(JsonObject json, FrogVariantCondition condition, JsonSerializationContext context) {
        json.addProperty("variant", BuiltInRegistries.f_256770_.m_7981_(condition.variant).toString());
    }

    @Override
    public FrogVariantCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
        // The string is parsed into a ResourceLocation, and a malformed id makes that constructor
        // throw before any registry lookup happens.
        ResourceLocation variant = new ResourceLocation(GsonHelper.m_13906_(json, "variant"));
        return new FrogVariantCondition((FrogVariant) BuiltInRegistries.f_256770_.m_7745_(variant));
    }
}

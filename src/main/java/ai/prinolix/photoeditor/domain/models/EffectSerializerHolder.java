/*
 * serializer() returns EffectSerializer.INSTANCE as a raw KSerializer, and this holder keeps no
 * state of its own.
 */
package ai.prinolix.photoeditor.domain.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EffectSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return EffectSerializer.INSTANCE;
    }
}

/*
 * serializer() returns ModelSerializer.INSTANCE as a raw KSerializer, and this holder keeps no
 * state of its own.
 */
package ai.prinolix.photoeditor.domain.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}

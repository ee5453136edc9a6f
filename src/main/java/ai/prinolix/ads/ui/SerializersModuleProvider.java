package ai.prinolix.ads.ui;

import ai.prinolix.adapter.ActivityCallbackAdapter;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public abstract class SerializersModuleProvider implements Provider {
    /**
     * Each call builds a new Json on an empty serializers module; nothing is cached between calls.
     */
    public static Json createJsonModule() {
        return JsonKt.Json(Json.Default,
                (Function1) new ActivityCallbackAdapter(SerializersModuleBuildersKt.EmptySerializersModule(), 6));
    }
}

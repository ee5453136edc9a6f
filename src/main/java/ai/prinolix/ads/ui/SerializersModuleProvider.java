package ai.prinolix.ads.ui;

import ai.prinolix.adapter.IndexedLambda;

import com.bumptech.glide.c;

import java.util.HashMap;

import javax.inject.Provider;

import kotlinx.serialization.json.p;
import kotlinx.serialization.modules.d;

public abstract class SerializersModuleProvider implements Provider {
    /**
     * Each call creates five new empty maps and wraps them; nothing is cached between calls.
     */
    public static p createJsonModule() {
        return c.b(new IndexedLambda(new d(
                new HashMap(),
                new HashMap(),
                new HashMap(),
                new HashMap(),
                new HashMap()
        ), 6));
    }
}

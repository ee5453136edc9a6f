// Stand-in for a shrunk library internal that the app's classes call in its Retrofit role.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Retrofit builder as the app's callers use it: {@link #a(String)} sets the base address,
 * {@link #a} holds the converter factories, {@link #d} the client and {@link #b()} builds.
 */
public final class gq {
    public final List<Converter.Factory> a = new ArrayList<>();
    public OkHttpClient d;
    private String baseUrl;

    public void a(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Retrofit b() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (d != null) {
            builder.client(d);
        }
        for (Converter.Factory factory : a) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }
}

// Stand-in for a shrunk library internal that the app's classes call in its Retrofit role.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Retrofit builder as the app's callers use it: {@link #a(String)} sets the base address,
 * {@link #a} holds the converter factories, {@link #d} the client and {@link #b()} builds.
 * An address that the cipher keeps hidden comes in empty: the API is still built, on the reserved
 * {@code .invalid} name, and each of its calls fails with an IOException, so callers take their error path.
 */
public final class gq {
    public final List<Converter.Factory> a = new ArrayList<>();
    public OkHttpClient d;
    private String baseUrl;

    public void a(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Retrofit b() {
        boolean hidden = HttpUrl.parse(baseUrl == null ? "" : baseUrl) == null;
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(hidden ? "http://hidden.invalid/" : baseUrl);
        OkHttpClient client = d == null ? new OkHttpClient() : d;
        if (hidden) {
            client = client.newBuilder().addInterceptor(chain -> {
                throw new IOException("The content host is hidden");
            }).build();
        }
        builder.client(client);
        for (Converter.Factory factory : a) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }
}

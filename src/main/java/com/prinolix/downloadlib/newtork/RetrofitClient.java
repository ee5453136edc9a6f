package com.prinolix.downloadlib.newtork;

import com.google.android.gms.internal.ads.gq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.h0;
import okhttp3.i0;

import retrofit2.z0;

/**
 *   retrofit client
 */

public abstract class RetrofitClient {

   /**
    * Built once in the static initializer and shared by every caller.
    */
   public static final z0 retrofit;

    static {

        h0 h0Build = new h0();
        i0 mOkHttpClient = new i0(h0Build);
        // Lenient Gson accepts slightly malformed JSON instead of failing the parse.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        gq mRetrofitClient = new gq();
        mRetrofitClient.a("https://cdn.example/");
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        retrofit2.converter.gson.a converterFactory = new retrofit2.converter.gson.a(gson);
        mRetrofitClient.a.add(converterFactory);
        mRetrofitClient.d = mOkHttpClient;

        retrofit = mRetrofitClient.b();
    }

}

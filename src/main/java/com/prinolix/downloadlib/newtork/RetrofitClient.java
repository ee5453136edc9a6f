/*
 * Builds one shared Retrofit instance when the class loads, with a default OkHttp client and a
 * lenient Gson converter against a fixed base URL.
 */
package com.prinolix.downloadlib.newtork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *   retrofit client
 */

public abstract class RetrofitClient {

   public static final Retrofit retrofit;

    static {

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead
        // of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit.Builder mRetrofitClient = new Retrofit.Builder();
        mRetrofitClient.baseUrl("https://cdn.example/");
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        mRetrofitClient.addConverterFactory(converterFactory);
        mRetrofitClient.client(mOkHttpClient);

        // Any failure in this block shows up as ExceptionInInitializerError on first use, and the
        // class then stays unusable.
        retrofit = mRetrofitClient.build();
    }

}

/*
 * Builds the single Retrofit service through which the app calls the server. An OkHttp interceptor
 * adds the saved token to requests, Gson turns replies into beans, and the RxJava2 adapter lets
 * calls return reactive types. retrofitInit always builds a new instance, while getInstance builds
 * one only when none exists yet.
 */
package com.dranorio.zyerp.retrofit;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.base.Constants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server is Constants.BASE_URL unless the system property
 * zyerp.base_url names another; the saved token goes with every request as the header XX-Token.
 */
public class RetrofitClient {

    private static RetrofitClient sInstance;
    public ZyErpApi gService;

    private RetrofitClient() {
        // The token is read from SharedPreferences inside the interceptor, at request time, so a
        // token saved after login applies to the next call without rebuilding the client. The
        // header is added only when the token read is not empty.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = SPUtils.getInstance().getString("token");
            if (!token.isEmpty()) {
                request = request.newBuilder().header("XX-Token", token).build();
            }
            return chain.proceed(request);
        }).build();
        gService = new Retrofit.Builder()
                .baseUrl(System.getProperty("zyerp.base_url", Constants.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ZyErpApi.class);
    }

    public static void retrofitInit(Context context) {
        sInstance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitClient();
        }
        return sInstance;
    }
}

/*
 * Lazily created singleton that builds Retrofit service proxies. It uses Gson for bodies and
 * RxJava 2 Observables for results, and points them at a base URL resolved at call time.
 */
package com.nlf.newbase.network;

import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VC_BaseNetWork {

    private static VC_BaseNetWork instance;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized VC_BaseNetWork getInstance() {
        if (instance == null) {
            instance = new VC_BaseNetWork();
        }
        return instance;
    }

    /**
     * The server address: string base_url, unless the system property newbase.base_url names another one
     * (the tests and the start point it at the local stand-in).
     */
    private static String baseUrl() {
        // The default argument is evaluated even when the property is set, so the application
        // context must already exist.
        return System.getProperty("newbase.base_url", MyApplication.getContext().getString(R.string.base_url));
    }

    public <T> T createService(Class<T> service) {
        // A new Retrofit is built on every call, so a changed property applies to services created
        // afterwards. Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder().baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }
}

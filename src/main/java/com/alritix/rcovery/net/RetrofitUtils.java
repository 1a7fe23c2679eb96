/*
 * Builds and caches the Retrofit Api. The base address comes from a system property, with a
 * default, and is normalised to end in a slash. The OkHttp client attaches the stored login token
 * to every request. getApi rebuilds the client and interface whenever the address differs from the
 * one cached.
 */
package com.alritix.rcovery.net;

import com.alritix.rcovery.utils.AppDataUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例；服务器地址取系统属性 rcovery.base_url（默认为下方地址），地址变化时重建
 */
public class RetrofitUtils {

    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8112/";

    private static Api api;
    private static String apiBaseUrl;

    public static String getBaseUrl() {
        String url = System.getProperty("rcovery.base_url", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized Api getApi() {
        String baseUrl = getBaseUrl();
        // A rebuild happens only on first use or after the address changes. The synchronized
        // method keeps two threads from building at the same time.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The token is read on each request rather than at build time, so
                            // login or logout takes effect without a rebuild. A null or empty
                            // token sends no header.
                            String token = AppDataUtils.getToken();
                            if (token != null && !token.isEmpty()) {
                                builder.header("login_token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Recorded after the build, so the next call can detect a changed address.
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}

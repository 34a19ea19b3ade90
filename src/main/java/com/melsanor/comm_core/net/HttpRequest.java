/*
 * Process-wide Retrofit holder: init stores the base URL and drops cached state, and getService
 * builds one OkHttp client and Retrofit lazily, then caches one proxy per interface class. Every
 * call goes through CommonParamsInterceptor, which reads the HttpUtils map at send time, so
 * entries added later still reach later requests. All static methods lock on the class, so init or
 * reset cannot interleave with a getService build.
 */
package com.melsanor.comm_core.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 请求: init(baseUrl) 设置接口地址, getService 创建接口 (支持 Observable 和 suspend 方法).
 * HttpUtils.getHashMap() 中的公共参数在每个请求发出时加入: 全部作为请求头, POST 请求再作为表单字段
 * (请求自身已有的同名字段优先).
 */
public class HttpRequest {

    private static String baseUrl;
    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Must run before the first getService: Retrofit rejects a null base URL, and one whose path
     * lacks a trailing slash.
     */
    public static synchronized void init(String url) {
        baseUrl = url;
        reset();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> service) {
        // Keyed by interface class; after reset or init the next call builds a fresh Retrofit with
        // the current baseUrl.
        Object api = services.get(service);
        if (api == null) {
            if (retrofit == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(new CommonParamsInterceptor())
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * 丢弃已创建的 Retrofit 和接口, 下次 getService 时重新创建
     */
    public static synchronized void reset() {
        retrofit = null;
        services.clear();
    }

    private static class CommonParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // A fresh copy per request, dropping null keys and values, which the OkHttp header and
            // form builders would reject.
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, String> entry : HttpUtils.getHashMap().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // header replaces any same-named header already on the request, so common params
                // win here.
                builder.header(entry.getKey(), entry.getValue());
            }
            // Requests other than POST get only the headers.
            if ("POST".equals(request.method())) {
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    FormBody form = (FormBody) body;
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    Set<String> names = new HashSet<>();
                    // Existing fields are copied in encoded form unchanged, while names are
                    // compared decoded; e.g. form token=a with params token=b and uid=1 sends
                    // token=a&uid=1.
                    for (int i = 0; i < form.size(); i++) {
                        formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
                        names.add(form.name(i));
                    }
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (!names.contains(entry.getKey())) {
                            formBuilder.add(entry.getKey(), entry.getValue());
                        }
                    }
                    builder.post(formBuilder.build());
                } else if (body instanceof MultipartBody) {
                    MultipartBody multipart = (MultipartBody) body;
                    // Keeps the original boundary and type; unlike the form branch there is no
                    // name check, so a name present in both is sent in two parts.
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(multipart.boundary()).setType(multipart.type());
                    for (MultipartBody.Part part : multipart.parts()) {
                        multipartBuilder.addPart(part);
                    }
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                    builder.post(multipartBuilder.build());
                } else if (body.contentLength() == 0) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                    }
                    builder.post(formBuilder.build());
                }
            }
            return chain.proceed(builder.build());
        }
    }
}

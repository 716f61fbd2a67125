/*
 * Builds the Retrofit client the service interfaces are created from: createApi sets Gson
 * conversion, RxJava 2 call adaptation, 30-second timeouts and a logging interceptor, stores the
 * result in a static field and returns a proxy for the requested interface. The interceptor logs
 * every request URL and body and every response body, then hands an equivalent response on to the
 * converter.
 */
package com.altalia.contractor.public_store.retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.altalia.contractor.public_store.LogUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final int READ_TIMEOUT = 30;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static Retrofit singleton = null;
    private static CookieManager cookieManager = null;

    public static <T> T createApi(Class<T> cls, String BaseUrl) {
        if (singleton == null || !singleton.baseUrl().equals(BaseUrl)) {
            synchronized (RetrofitUtils.class) {
                if (singleton == null || !singleton.baseUrl().equals(BaseUrl)) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(BaseUrl);
                    // The plain create() factory makes synchronous calls, so a request runs on
                    // whichever thread subscribes; callers pick the thread with subscribeOn.
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.addConverterFactory(GsonConverterFactory.create());

                    cookieManager = cookieManager == null ? new CookieManager() : cookieManager;
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
                    clientBuilder.addInterceptor(new RequestInterceptor());
                    builder.client(clientBuilder.build());
                    singleton = builder.build();
                    // Replaces RxJava's process-wide error handler with one that discards the
                    // throwable, so errors that can no longer reach a subscriber are not rethrown;
                    // this affects every RxJava chain in the app, not only these calls.
                    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                }
            }
        }
        return singleton.create(cls);
    }

    private static class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request()
                    .newBuilder()
                    .build();
            RequestBody requestBody = request.body();
            //打印请求记录
            String body = "";
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // Writing the body into an in-memory buffer reads it in full, so large bodies such
                // as multipart uploads are held and decoded as text just for the log.
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the charset declared in the Content-Type header, falling back to UTF-8
                    // when the header names none.
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                body = buffer.readString(charset);
            }
            LogUtils.e("TAG", chain.request().url().toString());
            LogUtils.e("TAG", body);
            //获取返回的body
            Response response = chain.proceed(request);
            MediaType mediaType = response.body().contentType();
            // string() reads and closes the response body, so it cannot be read twice; the rebuilt
            // response below wraps the same text and media type so the Gson converter still
            // receives the content.
            String content = response.body().string();
            LogUtils.e("TAG", content);
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }
}

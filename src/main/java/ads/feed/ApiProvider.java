/*
 * Builds the Retrofit client for TabApi when invoked. FeedRepository wraps the shared instance in
 * a lazy value, so this runs once, on the first getApi call. The OkHttp client limits each whole
 * call and each write to 10 seconds. In debug builds it logs full request and response bodies
 * through HttpLogger.
 */
package ads.feed;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.main.core.config.BuildEnv;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiProvider extends Lambda<TabApi> implements Function0<TabApi>
{
    public static final ApiProvider instance;
    
    @Override
    public final TabApi invoke() {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        final TimeUnit seconds = TimeUnit.SECONDS;
        final OkHttpClient.Builder builder = clientBuilder.callTimeout(10L, seconds).writeTimeout(10L, seconds);
        if (BuildEnv.instance.isDebug()) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // The system property server.<host> points the host at a local server (runs and tests).
        final String server = System.getProperty("server.feeds.service.example");
        // Retrofit needs a base URL that ends in a slash, which is why one is appended to the
        // override. The call adapter subscribes every request on the io scheduler, so callers need
        // no subscribeOn of their own.
        return new Retrofit.Builder().baseUrl(server != null ? server + "/" : "https://feeds.service.example/").addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(GsonConverterFactory.create()).client(builder.build()).build().create(TabApi.class);
    }
    
    static {
        instance = new ApiProvider();
    }
    
    public ApiProvider() {
        super(0);
    }
}

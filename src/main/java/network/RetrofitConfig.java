/*
 * Holds the settings for one Retrofit instance (NetworkClient config, base URL, request type and
 * an optional progress listener) and builds the pieces Retrofit needs. selectClient picks the
 * OkHttpClient, createConverterFactory and createCallAdapterFactory supply the Gson converter and
 * RxJava 3 adapter, and createRetrofit joins the three with the base URL.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.InterceptorFactory;
import app.http2.NetworkClient;
import app.network.progress.ProgressListener;

import com.google.gson.GsonBuilder;
import com.seldanix.network.core.converter.TypeAdapterFactories;
import com.seldanix.network.core.converter.YYGsonAdapterFactory;
import com.seldanix.network.core.converter.YYGsonConverterFactory;

import component.ClientComponent;

import okhttp3.OkHttpClient;

import ssl.SslParams;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitConfig {

    @NonNull
    public NetworkClient appConfig;
    @NonNull
    public String baseUrl;
    /**
     * Chooses the client in selectClient: 0 to 8 map to the component's per-type clients, and any
     * other value throws there unless a listener is set.
     */
    public int requestType;
    @Nullable
    public ProgressListener interceptor;

    public RetrofitConfig(@NonNull NetworkClient appConfig, @NonNull String baseUrl, int requestType, @Nullable ProgressListener listener, @Nullable SslParams options) {
        this.appConfig = appConfig;
        this.baseUrl = baseUrl;
        this.requestType = requestType;
        this.interceptor = listener;
    }

    /**
     * Picks the shared client for the request type, or builds one with the listener's interceptors.
     *
     * @param networkComponent ClientComponent
     * @return OkHttpClient
     */
    public OkHttpClient selectClient(ClientComponent networkComponent) {
        if (interceptor != null) {
            // Built from baseClient on every call, so each call with a listener returns a new
            // client instance.
            OkHttpClient.Builder builder = networkComponent.baseClient().newBuilder();
            builder.interceptors().addAll(InterceptorFactory.createInterceptorsWithListener(appConfig, requestType, interceptor));
            return builder.build();
        } else {
            switch (requestType) {
                case 0:
                    return networkComponent.clientWithInterceptor0();
                case 1:
                    return networkComponent.clientWithInterceptor1();
                case 2:
                    return networkComponent.clientWithInterceptor2();
                case 3:
                    return networkComponent.clientWithInterceptor3();
                case 4:
                    return networkComponent.clientWithInterceptor4();
                case 5:
                    return networkComponent.clientWithInterceptor5();
                case 6:
                    return networkComponent.clientWithInterceptor6();
                case 7:
                    return networkComponent.clientWithInterceptor7();
                case 8:
                    return networkComponent.clientWithInterceptor8();
                // For example requestType 9 throws IllegalArgumentException with the message
                // "Unsupported request type:9".
                default:
                    throw new IllegalArgumentException("Unsupported request type:" + requestType);
            }
        }
    }

    public Converter.Factory createConverterFactory() {
        // The date pattern quotes T and Z, so both are matched as literal characters in the text.
        return new YYGsonConverterFactory(new GsonBuilder()
                .registerTypeAdapterFactory(YYGsonAdapterFactory.PRIMARY)
                .registerTypeAdapterFactory(YYGsonAdapterFactory.FALLBACK)
                .registerTypeAdapterFactory(TypeAdapterFactories.DEFAULT)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .create());
    }

    public CallAdapter.Factory createCallAdapterFactory() {
        // Lets service methods return RxJava 3 types; this plain create() does not subscribe on
        // any scheduler by itself.
        return RxJava3CallAdapterFactory.create();
    }

    public Retrofit createRetrofit(Converter.Factory factory, CallAdapter.Factory adapterFactory, OkHttpClient client) {
        // Retrofit rejects with IllegalArgumentException a base URL whose path does not end in
        // '/', so baseUrl must be given in that form.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(factory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }

}

/*
 * Supplies a Retrofit instance for one RetrofitConfig: get() pulls the converter factory, call
 * adapter factory and OkHttpClient from their providers, in that order, and passes them to
 * RetrofitConfig.createRetrofit. Each call builds a new Retrofit, and a null result throws
 * NullPointerException.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements ProviderMarker<Retrofit> {
    private final RetrofitConfig module;
    private final ProviderMarker<Converter.Factory> converterFactoryProvider;
    private final ProviderMarker<CallAdapter.Factory> callAdapterFactoryProvider;
    /**
     * The client this yields decides which interceptors every call made through the resulting
     * Retrofit passes through.
     */
    private final ProviderMarker<OkHttpClient> clientProvider;

    public RetrofitProvider(RetrofitConfig module, ProviderMarker<Converter.Factory> converterFactoryProvider,
            ProviderMarker<CallAdapter.Factory> callAdapterFactoryProvider, ProviderMarker<OkHttpClient> clientProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // All three providers are asked again on every call; nothing is cached in this class.
        return provideRetrofit(module, converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
    }

    public static Retrofit provideRetrofit(RetrofitConfig config, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        return Preconditions.checkNotNull(config.createRetrofit(converterFactory, callAdapterFactory, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

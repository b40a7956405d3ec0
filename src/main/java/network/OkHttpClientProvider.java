/*
 * Supplies the OkHttpClient for one RetrofitConfig: get() obtains a ClientComponent and lets
 * RetrofitConfig.selectClient choose or build the client from it, so the request type and listener
 * in the config decide which client comes back.
 */
package network;

import component.ClientComponent;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements ProviderMarker<OkHttpClient> {
    private final RetrofitConfig module;
    private final ProviderMarker<ClientComponent> componentProvider;

    public OkHttpClientProvider(RetrofitConfig module, ProviderMarker<ClientComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideClient(module, componentProvider.get());
    }

    public static OkHttpClient provideClient(RetrofitConfig config, ClientComponent networkComponent) {
        // Null becomes NullPointerException here.
        return Preconditions.checkNotNull(config.selectClient(networkComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}

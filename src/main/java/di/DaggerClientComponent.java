/*
 * Per-request graph built from a RetrofitConfig and a network component. The client provider gets
 * the config and the network component; the Retrofit provider combines a converter factory, a call
 * adapter factory and that same client provider. Neither provider is scoped in this class, so each
 * getter call asks its provider again.
 */
package di;

import component.ClientComponent;
import dagger.internal.Preconditions;
import inject.ProviderMarker;
import network.CallAdapterFactoryProvider;
import network.ConverterFactoryProvider;
import network.OkHttpClientProvider;
import network.RetrofitConfig;
import network.RetrofitProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The per-request component as Dagger generates it: the client the RetrofitConfig picks from the network
 * component, and a Retrofit on it.
 */
public final class DaggerClientComponent {

    private final ProviderMarker<OkHttpClient> okHttpClientProvider;
    private final ProviderMarker<Retrofit> retrofitProvider;

    private DaggerClientComponent(RetrofitConfig config, ClientComponent networkComponent) {
        // The lambda hands out the component passed to the builder, captured once, rather than
        // looking up a component again later.
        okHttpClientProvider = new OkHttpClientProvider(config, () -> networkComponent);
        // The Retrofit provider receives the client provider, not a client, so it obtains the
        // client through the same config-driven path as getOkHttpClient.
        retrofitProvider = new RetrofitProvider(config, new ConverterFactoryProvider(config),
                new CallAdapterFactoryProvider(config), okHttpClientProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClientProvider.get();
    }

    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    public static final class Builder {
        private RetrofitConfig retrofitConfig;
        private ClientComponent networkComponent;

        private Builder() {
        }

        public Builder retrofitConfig(RetrofitConfig retrofitConfig) {
            this.retrofitConfig = Preconditions.checkNotNull(retrofitConfig);
            return this;
        }

        public Builder networkComponent(ClientComponent networkComponent) {
            this.networkComponent = Preconditions.checkNotNull(networkComponent);
            return this;
        }

        /**
         * Both inputs must be set before build, but the order of the setter calls does not matter.
         */
        public DaggerClientComponent build() {
            Preconditions.checkBuilderRequirement(retrofitConfig, RetrofitConfig.class);
            Preconditions.checkBuilderRequirement(networkComponent, ClientComponent.class);
            return new DaggerClientComponent(retrofitConfig, networkComponent);
        }
    }
}

/*
 * Builds the network graph from a NetworkModule and a base component. The cookie jar draws on the
 * base component's cookie manager, the jar and the cache feed the base client, and the nine
 * per-type clients are each made from that base client. Each of these is wrapped by scoped, so its
 * factory runs on the first get and the result is reused for the component's life. copyProvider
 * alone is not scoped, so baseClient asks ClientCopyFactory again on every call.
 */
package di;

import android.webkit.CookieManager;

import component.BaseComponent;
import component.ClientComponent;
import dagger.internal.Preconditions;
import inject.ProviderMarker;
import network.CacheFactory;
import network.ClientCopyFactory;
import network.ClientWithInterceptor0Factory;
import network.ClientWithInterceptor1Factory;
import network.ClientWithInterceptor2Factory;
import network.ClientWithInterceptor3Factory;
import network.ClientWithInterceptor4Factory;
import network.ClientWithInterceptor5Factory;
import network.ClientWithInterceptor6Factory;
import network.ClientWithInterceptor7Factory;
import network.ClientWithInterceptor8Factory;
import network.CookieJarFactory;
import network.NetworkModule;
import network.OkHttpClientFactory;
import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * The network component as Dagger generates it: one cookie jar, cache and base client per component, and one
 * client per request type built on the base client, each made once.
 */
public final class DaggerNetworkComponent implements ClientComponent {

    private final ProviderMarker<OkHttpClient> baseClientProvider;
    private final ProviderMarker<OkHttpClient> copyProvider;
    private final ProviderMarker<OkHttpClient> client0;
    private final ProviderMarker<OkHttpClient> client1;
    private final ProviderMarker<OkHttpClient> client2;
    private final ProviderMarker<OkHttpClient> client3;
    private final ProviderMarker<OkHttpClient> client4;
    private final ProviderMarker<OkHttpClient> client5;
    private final ProviderMarker<OkHttpClient> client6;
    private final ProviderMarker<OkHttpClient> client7;
    private final ProviderMarker<OkHttpClient> client8;

    private DaggerNetworkComponent(NetworkModule module, BaseComponent baseComponent) {
        // The method reference defers getCookieManager until the jar factory asks for it, and
        // nothing here caches the result.
        ProviderMarker<CookieManager> cookieManager = baseComponent::getCookieManager;
        // Scoping gives this component one cookie jar and one cache, however many times the base
        // client factory asks for them.
        ProviderMarker<CookieJar> cookieJar = scoped(CookieJarFactory.create(module, cookieManager));
        ProviderMarker<Cache> cache = scoped(CacheFactory.create(module));
        // Every per-type client and the copy read this one scoped provider, so all of them are
        // made from the same base client instance.
        baseClientProvider = scoped(OkHttpClientFactory.create(module, cookieJar, cache));
        // Left unscoped: each baseClient call runs ClientCopyFactory again over the scoped base
        // client.
        copyProvider = ClientCopyFactory.create(module, baseClientProvider);
        client0 = scoped(ClientWithInterceptor0Factory.create(module, baseClientProvider));
        client1 = scoped(ClientWithInterceptor1Factory.create(module, baseClientProvider));
        client2 = scoped(ClientWithInterceptor2Factory.create(module, baseClientProvider));
        client3 = scoped(ClientWithInterceptor3Factory.create(module, baseClientProvider));
        client4 = scoped(ClientWithInterceptor4Factory.create(module, baseClientProvider));
        client5 = scoped(ClientWithInterceptor5Factory.create(module, baseClientProvider));
        client6 = scoped(ClientWithInterceptor6Factory.create(module, baseClientProvider));
        client7 = scoped(ClientWithInterceptor7Factory.create(module, baseClientProvider));
        client8 = scoped(ClientWithInterceptor8Factory.create(module, baseClientProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This wrapper uses double-checked locking. If two threads call get at once and both see null,
     * only one runs delegate.get inside the lock; the other then reads the stored instance inside
     * the lock and returns it, so the factory runs once. A delegate that returns null is not
     * cached and is asked again on the next call.
     */
    private static <T> ProviderMarker<T> scoped(ProviderMarker<T> delegate) {
        return new ScopedProvider<T>() {
            // volatile makes sure a thread that skips the lock sees a fully built instance.
            private volatile T instance;

            @Override
            public T get() {
                // The field is read once into a local, so the fast path costs a single volatile
                // read.
                T result = instance;
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            instance = result = delegate.get();
                        }
                    }
                }
                return result;
            }
        };
    }

    @Override
    public OkHttpClient baseClient() {
        // Callers get the copy from ClientCopyFactory, not the scoped base client that the
        // per-type clients are built on.
        return copyProvider.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor0() {
        return client0.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor1() {
        return client1.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor2() {
        return client2.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor3() {
        return client3.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor4() {
        return client4.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor5() {
        return client5.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor6() {
        return client6.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor7() {
        return client7.get();
    }

    @Override
    public OkHttpClient clientWithInterceptor8() {
        return client8.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private BaseComponent baseComponent;

        private Builder() {
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        /**
         * build throws if either input was never set, and the order of the setter calls does not
         * matter.
         */
        public ClientComponent build() {
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            return new DaggerNetworkComponent(networkModule, baseComponent);
        }
    }
}

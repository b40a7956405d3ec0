/*
 * Supplies the Retrofit call adapter factory by asking RetrofitConfig for it on every get() call,
 * failing with NullPointerException if the config returns null.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import retrofit2.CallAdapter;

public final class CallAdapterFactoryProvider implements ProviderMarker<CallAdapter.Factory> {
    private final RetrofitConfig module;

    public CallAdapterFactoryProvider(RetrofitConfig module) {
        this.module = module;
    }

    @Override
    public CallAdapter.Factory get() {
        return provideCallAdapterFactory(module);
    }

    /**
     * Static, so the factory can be obtained from a config without building a provider instance.
     */
    public static CallAdapter.Factory provideCallAdapterFactory(RetrofitConfig config) {
        return Preconditions.checkNotNull(config.createCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

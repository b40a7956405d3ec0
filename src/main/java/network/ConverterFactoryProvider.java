/*
 * Supplies the Retrofit converter factory by calling RetrofitConfig.createConverterFactory on
 * every get(), so each call yields a new Gson-based factory; a null result throws
 * NullPointerException.
 */
package network;

import dagger.internal.Preconditions;

import inject.ProviderMarker;

import retrofit2.Converter;

public final class ConverterFactoryProvider implements ProviderMarker<Converter.Factory> {
    private final RetrofitConfig module;

    public ConverterFactoryProvider(RetrofitConfig module) {
        this.module = module;
    }

    @Override
    public Converter.Factory get() {
        return provideConverterFactory(module);
    }

    /**
     * Static entry point that works without a provider instance.
     */
    public static Converter.Factory provideConverterFactory(RetrofitConfig config) {
        return Preconditions.checkNotNull(config.createConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

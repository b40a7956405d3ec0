/*
 * Builds the base component from a required BaseModule. Both accessors read the same
 * CookieManagerFactory provider, which is not cached in this class, so each call goes back to that
 * factory.
 */
package di;

import android.webkit.CookieManager;

import component.BaseComponent;
import dagger.internal.Preconditions;
import inject.ProviderMarker;
import network.BaseModule;
import network.CookieManagerFactory;

/**
 * The base component as Dagger generates it: the cookie manager comes from the BaseModule.
 */
public final class DaggerBaseComponent implements BaseComponent {

    private final ProviderMarker<CookieManager> cookieManagerProvider;

    private DaggerBaseComponent(BaseModule baseModule) {
        // The provider is not wrapped in a scope, so every get call reaches CookieManagerFactory.
        this.cookieManagerProvider = new CookieManagerFactory(baseModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CookieManager getCookieManager() {
        return cookieManagerProvider.get();
    }

    @Override
    public CookieManager cookieJar() {
        return cookieManagerProvider.get();
    }

    public static final class Builder {
        private BaseModule baseModule;

        private Builder() {
        }

        public Builder baseModule(BaseModule baseModule) {
            // A null module is rejected here, at the moment it is set.
            this.baseModule = Preconditions.checkNotNull(baseModule);
            return this;
        }

        public BaseComponent build() {
            // Calling build without ever setting baseModule throws here, instead of failing later
            // when a cookie manager is asked for.
            Preconditions.checkBuilderRequirement(baseModule, BaseModule.class);
            return new DaggerBaseComponent(baseModule);
        }
    }
}

package component;

import android.webkit.CookieManager;

/**
 * What the base component provides: the WebView cookie store that the clients' cookie jar writes to.
 */
public interface BaseComponent {

    CookieManager getCookieManager();

    CookieManager cookieJar();
}

/*
 * Keeps the application context taken from the given context and hands out the process-wide
 * Android CookieManager singleton.
 */
package network;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieManagerHolder {

    public Context appContext;

    public CookieManagerHolder(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    public CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }
}

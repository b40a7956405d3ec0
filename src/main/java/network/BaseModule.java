package network;

import android.content.Context;

/**
 * The module of the base component: it provides the cookie manager.
 */
public class BaseModule extends CookieManagerHolder {

    public BaseModule(Context appContext) {
        super(appContext);
    }
}

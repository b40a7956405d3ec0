package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DimenIds {
    public static final int toastTopOffset = R.dimen.toastTopOffset;
}

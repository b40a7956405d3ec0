package resource;

import cn.belnorex.middleware.R;

/**
 * View ids read by the stock news lists; each points at the id of the same name.
 */
public final class IdResources {
    public static final int reloadButton = R.id.reloadButton;
}

package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Layouts {
    public static final int indexItem = R.layout.index_item;

    public static final int indexLayout = R.layout.index_layout;
}

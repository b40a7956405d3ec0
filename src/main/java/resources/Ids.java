package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Ids {
    public static final int indexRecyclerView = R.id.indexRecyclerView;
}

package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ViewIds {
    public static final int actionText = R.id.actionText;

    public static final int agreementCheckBox = R.id.agreementCheckBox;

    public static final int agreementText = R.id.agreementText;

    public static final int arrowIcon = R.id.arrowIcon;

    public static final int dealDetailContainer = R.id.dealDetailContainer;

    public static final int dealRecyclerView = R.id.dealRecyclerView;

    public static final int scrollTopLayout = R.id.scrollTopLayout;
}

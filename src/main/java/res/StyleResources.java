package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StyleResources {
    public static final int detailTitleText = R.style.detailTitleText;

    public static final int titleText = R.style.titleText;
}

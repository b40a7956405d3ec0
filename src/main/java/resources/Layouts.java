package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Layouts {
    public static final int quote_fragment_kline_main = R.layout.quote_fragment_kline_main;

    public static final int indexItem = R.layout.index_item;

    public static final int indexLayout = R.layout.index_layout;

    public static final int passport_item_area_code = R.layout.passport_item_area_code;

    public static final int passport_item_email = R.layout.passport_item_email;
}

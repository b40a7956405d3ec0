/*
 * Holds two string ids from the supery R class; resolve them with Context.getString.
 */
package quoteresources;

import cn.belnorex.supery.R;

public final class StringIds {
    public static final int stock_info_status_other = R.string.stock_info_status_other;
    public static final int stock_info_status_two = R.string.stock_info_status_two;
}

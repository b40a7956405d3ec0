/*
 * Holds one drawable id, icRefresh, copied from the supery R class.
 */
package quoteresources;

import cn.belnorex.supery.R;

public final class QuoteDrawables {
    public static final int icRefresh = R.drawable.icRefresh;
}

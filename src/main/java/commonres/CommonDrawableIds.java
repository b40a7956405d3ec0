package commonres;

import cn.belnorex.supery.R;

/**
 * Drawable ids of the shared list rows; each points at the drawable of the same name.
 */
public final class CommonDrawableIds {
    public static final int arrowUp = R.drawable.arrowUp;
    public static final int arrowUpInverse = R.drawable.arrowUpInverse;
    public static final int arrowDown = R.drawable.arrowDown;
    public static final int arrowDownInverse = R.drawable.arrowDownInverse;
    public static final int arrowFlat = R.drawable.arrowFlat;

    private CommonDrawableIds() {
    }
}

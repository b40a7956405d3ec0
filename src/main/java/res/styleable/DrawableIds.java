package res.styleable;

import cn.belnorex.supery.R;

/**
 * Drawables of the skin helpers, under the names their callers use.
 */
public final class DrawableIds {
    /** A progress drawable that the skin leaves alone. */
    public static final int noDrawable = R.drawable.noDrawable;

    private DrawableIds() {
    }
}

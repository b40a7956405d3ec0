/*
 * Copies drawable ids from the supery R class in name order. Each is an int id for
 * setImageResource or ContextCompat.getDrawable, not a Drawable.
 */
package res;

import cn.belnorex.supery.R;

/** Icons of the market lists, one per R.drawable of the same name. */
public final class DrawableIds {

    /**
     * Private and uncalled, so no instance exists and fields are read statically.
     */
    private DrawableIds() {
    }

    public static final int adr = R.drawable.adr;
    /**
     * The up and down arrows each have an Alt twin, which is a separate drawable with its own id.
     */
    public static final int arrowDown = R.drawable.arrowDown;
    public static final int arrowDownAlt = R.drawable.arrowDownAlt;
    public static final int arrowUp = R.drawable.arrowUp;
    public static final int arrowUpAlt = R.drawable.arrowUpAlt;
    public static final int delayIcon = R.drawable.delayIcon;
    public static final int emptyImageDefault = R.drawable.emptyImageDefault;
    public static final int etf = R.drawable.etf;
    public static final int ic_sort_none = R.drawable.ic_sort_none;
    public static final int ipo = R.drawable.ipo;
    public static final int margin = R.drawable.margin;
    public static final int placeholder = R.drawable.placeholder;
    public static final int previewLeft = R.drawable.previewLeft;
    public static final int previewRight = R.drawable.previewRight;
    public static final int tipsIcon = R.drawable.tipsIcon;
    public static final int warrant = R.drawable.warrant;
}

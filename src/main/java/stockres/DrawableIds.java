package stockres;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class DrawableIds {
    public static final int iconCollapse = cn.belnorex.supery.R.drawable.iconCollapse;
    public static final int iconExpand = cn.belnorex.supery.R.drawable.iconExpand;
}

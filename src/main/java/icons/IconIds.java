package icons;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class IconIds {
    public static final int backIcon = cn.belnorex.supery.R.drawable.backIcon;
}

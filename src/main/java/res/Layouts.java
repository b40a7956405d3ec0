package res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class Layouts {
    public static final int dialog_coupon = cn.belnorex.supery.R.layout.dialog_coupon;
    public static final int gesture_footer_text_content = cn.belnorex.supery.R.layout.gesture_footer_text_content;
    public static final int gesture_header_content = cn.belnorex.supery.R.layout.gesture_header_content;
}

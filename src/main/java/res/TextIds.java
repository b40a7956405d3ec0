package res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class TextIds {
    public static final int reminderText = cn.belnorex.supery.R.string.reminderText;
}

package res.seekbar;

import cn.belnorex.supery.R;

/**
 * The thumb attribute that SeekBarHelper reads, under the names its caller uses.
 */
public final class SeekBarStyleableIds {
    public static final int[] cardViewAttrs = R.styleable.cardViewAttrs;
    public static final int zeroCount = R.styleable.cardViewAttrs_android_thumb;

    private SeekBarStyleableIds() {
    }
}

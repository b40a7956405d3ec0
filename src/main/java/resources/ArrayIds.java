package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.array of the same name. */
public final class ArrayIds {

    private ArrayIds() {
    }

    public static final int tagNames = R.array.tagNames;
}

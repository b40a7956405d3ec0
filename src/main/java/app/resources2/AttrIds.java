package app.resources2;

import cn.belnorex.supery.R;

/**
 * Compile-time constant, inlined by callers, so changing it needs their recompilation.
 */
public final class AttrIds {

    public static final int attrId = 2130969159;

    // Readable members, one per R.attr of the same name.
    public static final int repeatingButtonStyle = R.attr.repeatingButtonStyle;
    public static final int repeatingImageButtonStyle = R.attr.repeatingImageButtonStyle;
}

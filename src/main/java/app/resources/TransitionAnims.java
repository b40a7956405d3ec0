/*
 * Copies eleven animation ids from the middleware module's R class into static fields of the same
 * names, so callers in app.resources can use them without importing that R; the class has no
 * methods and no state besides these ids.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Activity transition animations; each points at the animation of the same name.
 */
public final class TransitionAnims {
    public static final int hold = R.anim.hold;
    /**
     * The enter and exit ids come in five numbered pairs, 1 to 5, and hold stands alone.
     */
    public static final int enter1 = R.anim.enter1;
    public static final int enter2 = R.anim.enter2;
    public static final int enter3 = R.anim.enter3;
    public static final int enter4 = R.anim.enter4;
    public static final int enter5 = R.anim.enter5;
    public static final int exit1 = R.anim.exit1;
    public static final int exit2 = R.anim.exit2;
    public static final int exit3 = R.anim.exit3;
    public static final int exit4 = R.anim.exit4;
    public static final int exit5 = R.anim.exit5;
}

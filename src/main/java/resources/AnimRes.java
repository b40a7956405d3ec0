package resources;

import cn.belnorex.middleware.R;

/**
 * Transition animations of the page changes; each points at the animation of the same name.
 */
public final class AnimRes {
    public static final int enter = R.anim.enter;

    public static final int exit = R.anim.exit;

    private AnimRes() {
    }
}

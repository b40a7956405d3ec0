/*
 * Pairs each screen transition with an enter and an exit animation resource. Each constant's value
 * indexes into two parallel arrays, so both arrays must keep the same order as the constants.
 */
package com.zenbedex.core.base;

import com.zenbedex.R;

public enum AnimationType {
    SLIDE_LEFT_IN_RIGHT_OUT(0),
    SLIDE_RIGHT_IN_LEFT_OUT(1),
    SLIDE_IN_BOTTOM_OUT_TOP(2),
    TRANSLUCENT_ENTER_EXIT(3),
    FADE_IN_FADE_OUT(4),
    ZOOM_ENTER_ZOOM_EXIT(5),
    PUSH_UP_IN_PUSH_UP_OUT(6),
    SCALE_ROTATE(7),
    SCALE_TRANSLATE(8),
    ALPHA_ACTION(9),
    HYPERSPACE_IN_HYPERSPACE_OUT(10),
    SCALE_TRANSLATE_ROTATE(11),
    WAVE_SCALE(12),
    LANGUAGE_ACTION(13);

    /**
     * Matches each constant's position in the list; a new constant needs a value that points at a
     * matching array slot, or the getters throw ArrayIndexOutOfBoundsException.
     */
    int value;

    AnimationType(int value) {
        this.value = value;
    }

    /**
     * An instance field, so every constant holds its own copy. For example, FADE_IN_FADE_OUT has
     * value 4, which selects android.R.anim.fade_in here and fade_out in exitAnim.
     */
    final int[] enterAnim = {
            R.anim.slide_left_in,
            R.anim.slide_right_in,
            R.anim.slide_in_bottom,
            R.anim.translucent_enter,
            android.R.anim.fade_in,
            R.anim.zoom_enter,
            R.anim.push_up_in,
            R.anim.scale_rotate,
            R.anim.scale_translate,
            R.anim.alpha_action,
            R.anim.hyperspace_in,
            R.anim.scale_translate_rotate,
            R.anim.wave_scale,
            R.anim.language_action,
    };

    /**
     * Some slots reuse the enter resource, such as SCALE_ROTATE at index 7, so those transitions
     * play the same animation on enter and exit.
     */
    final int[] exitAnim = {
            R.anim.slide_right_out,
            R.anim.slide_left_out,
            R.anim.slide_out_top,
            R.anim.translucent_exit,
            android.R.anim.fade_out,
            R.anim.zoom_exit,
            R.anim.push_up_out,
            R.anim.scale_rotate,
            R.anim.scale_translate,
            R.anim.alpha_action,
            R.anim.hyperspace_out,
            R.anim.scale_translate_rotate,
            R.anim.wave_scale,
            R.anim.language_action,
    };

    public int getEnterAnim() {
        return enterAnim[value];
    }

    public int getExitAnim() {
        return exitAnim[value];
    }
}

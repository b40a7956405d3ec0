package marketres;

import cn.belnorex.supery.R;

/** Styleable of RatioView, each entry pointing at R.styleable of the same name. */
public final class StyleableRes2 {

    private StyleableRes2() {
    }

    public static final int[] RatioView = R.styleable.RatioView;
    public static final int RatioView_left_drawable = R.styleable.RatioView_left_drawable;
    public static final int RatioView_left_drawable_color = R.styleable.RatioView_left_drawable_color;
    public static final int RatioView_middle_drawable = R.styleable.RatioView_middle_drawable;
    public static final int RatioView_middle_drawable_color = R.styleable.RatioView_middle_drawable_color;
    public static final int RatioView_right_drawable = R.styleable.RatioView_right_drawable;
    public static final int RatioView_right_drawable_color = R.styleable.RatioView_right_drawable_color;
}

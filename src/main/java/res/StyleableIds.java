package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StyleableIds {
    public static final int[] RainbowIndicator = R.styleable.RainbowIndicator;

    public static final int RainbowIndicator_indicatorColor = R.styleable.RainbowIndicator_indicatorColor;

    public static final int RainbowIndicator_labelColor = R.styleable.RainbowIndicator_labelColor;

    public static final int RainbowIndicator_pointerColor = R.styleable.RainbowIndicator_pointerColor;

    public static final int RainbowIndicator_scaleColor = R.styleable.RainbowIndicator_scaleColor;

    public static final int RainbowIndicator_titleColor = R.styleable.RainbowIndicator_titleColor;
}

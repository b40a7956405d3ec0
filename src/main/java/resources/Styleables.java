package resources;

import cn.belnorex.middleware.R;

/**
 * Styleable arrays and attribute indexes read by the middleware's custom views; each points at the
 * declare-styleable of the same name.
 */
public final class Styleables {
    public static final int[] stockOrderKeyboardEditText = R.styleable.StockOrderKeyboardEditText;

    public static final int stockOrderKeyboardEditTextMax = R.styleable.StockOrderKeyboardEditText_max;

    public static final int stockOrderKeyboardEditTextDigits = R.styleable.StockOrderKeyboardEditText_digits;

    private Styleables() {
    }
}

package resources;

import cn.belnorex.middleware.R;

/**
 * Xml resources read by the middleware; each points at the resource of the same name.
 */
public final class Xmls {
    public static final int numberKeyboard = R.xml.number_keyboard;

    public static final int decimalKeyboard = R.xml.decimal_keyboard;

    private Xmls() {
    }
}

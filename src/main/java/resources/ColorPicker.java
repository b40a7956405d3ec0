package resources;

import cn.belnorex.supery.R;

/** The segment background of the crypto data page's period switch (R.drawable.switchButton). */
public final class ColorPicker {

    private ColorPicker() {
    }

    public static final int switchButton = R.drawable.switchButton;
}

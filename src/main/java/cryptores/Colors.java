package cryptores;

import cn.belnorex.supery.R;

/** Text colours of the crypto detail lists, one per R.color of the same name. */
public final class Colors {

    private Colors() {
    }

    public static final int tertiary = R.color.tertiary;
    public static final int text_secondary = R.color.text_secondary;
}

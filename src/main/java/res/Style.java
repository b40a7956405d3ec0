package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.style of the same name. */
public final class Style {

    private Style() {
    }

    public static final int hidden_value_text = R.style.hidden_value_text;
}

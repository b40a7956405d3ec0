package res;

import cn.belnorex.supery.R;

public final class Drawables {
    public static final int backArrow = R.drawable.backArrow;
}

package marketres;

import cn.belnorex.supery.R;

/** Toolbar icons of the market screens, one per R.drawable of the same name. */
public final class ToolbarResources {

    private ToolbarResources() {
    }

    public static final int back = R.drawable.back;
    public static final int refresh = R.drawable.refresh;
}

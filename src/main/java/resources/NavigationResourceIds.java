package resources;

import cn.belnorex.supery.R;

/**
 * Navigation graphs read by the passport screens; each points at the resource of the same name.
 */
public final class NavigationResourceIds {
    public static final int passport_nav_login = R.navigation.passport_nav_login;
}

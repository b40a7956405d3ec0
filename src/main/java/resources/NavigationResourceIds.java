package resources;

import cn.belnorex.supery.R;

/**
 * Navigation graphs read by the passport screens; each points at the xml resource of the same name
 * (the graph is read with getXml, so it lives under res/xml).
 */
public final class NavigationResourceIds {
    public static final int passport_nav_login = R.xml.passport_nav_login;
}

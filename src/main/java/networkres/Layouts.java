package networkres;

/**
 * Layouts of the network resolve and tip pages (R holds their ids).
 */
public final class Layouts {
    public static final int activity_network_resolve = cn.belnorex.supery.R.layout.activity_network_resolve;
    public static final int item_network_resolve = cn.belnorex.supery.R.layout.item_network_resolve;
    public static final int footer_network_resolve = cn.belnorex.supery.R.layout.footer_network_resolve;
    public static final int activity_network_tip = cn.belnorex.supery.R.layout.activity_network_tip;

    private Layouts() {
    }
}

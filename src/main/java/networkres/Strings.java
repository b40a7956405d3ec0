package networkres;

/**
 * Strings of the network resolve page (R holds their ids).
 */
public final class Strings {
    public static final int network_resolve_title = cn.belnorex.supery.R.string.network_resolve_title;
    public static final int current_network = cn.belnorex.supery.R.string.current_network;

    private Strings() {
    }
}

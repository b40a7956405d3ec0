package network;

import component.BaseComponent;

/**
 * The registered base component, for callers outside the NetworkClient.
 */
public final class NetworkComponents {

    private NetworkComponents() {
    }

    public static BaseComponent get() {
        return components.NetworkComponents.getBaseComponent();
    }
}

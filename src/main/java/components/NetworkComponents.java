package components;

import component.BaseComponent;
import component.ClientComponent;

/**
 * The components the last built NetworkClient registered: the base one (cookies) and the network one (clients).
 */
public final class NetworkComponents {

    private static volatile BaseComponent baseComponent;
    private static volatile ClientComponent networkComponent;

    private NetworkComponents() {
    }

    public static BaseComponent getBaseComponent() {
        return baseComponent;
    }

    public static void setBaseComponent(BaseComponent component) {
        baseComponent = component;
    }

    public static ClientComponent getNetworkComponent() {
        return networkComponent;
    }

    public static void setNetworkComponent(ClientComponent component) {
        networkComponent = component;
    }
}

package resources;

/** Data-binding variable ids of the crypto detail-info layout (the ids of the app's BR). */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int cryptoinfo = 1;
}

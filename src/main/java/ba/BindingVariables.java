package ba;

/** Data-binding variable ids of the crypto detail layouts (the ids of the app's BR). */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int cryptoDetailInfo = 1;
}

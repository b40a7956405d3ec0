package res;

/** Data-binding variable ids of the crypto quote layout (the ids of the app's BR). */
public final class BindingVariables {

    private BindingVariables() {
    }

    public static final int quoteLayout = 7;
    public static final int vaquote = 7;
}

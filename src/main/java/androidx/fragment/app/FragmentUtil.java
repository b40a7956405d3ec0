package androidx.fragment.app;

/**
 * Reaches the package-private parts of FragmentManager.
 */
public final class FragmentUtil {

    private FragmentUtil() {
    }

    /**
     * The fragment that hosts this manager, or null for an activity's own manager.
     */
    public static Fragment getFragmentManagerParent(FragmentManager fragmentManager) {
        return fragmentManager == null ? null : fragmentManager.getParent();
    }
}

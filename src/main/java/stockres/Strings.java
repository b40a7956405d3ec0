package stockres;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class Strings {
    public static final int stockOperationBrands = cn.belnorex.supery.R.string.stockOperationBrands;
}

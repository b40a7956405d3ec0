package res;

import cn.belnorex.supery.R;

/** Labels of the crypto detail screens, one per R.string of the same name. */
public final class ChangePctLabels {

    private ChangePctLabels() {
    }

    public static final int high24 = R.string.high24;
    public static final int low24 = R.string.low24;
    public static final int priceDiffLabel = R.string.priceDiffLabel;
    public static final int priceLabel = R.string.priceLabel;
    public static final int tipsLabel = R.string.tipsLabel;
    public static final int turnover24 = R.string.turnover24;
    public static final int volume24 = R.string.volume24;
    public static final int volumeLabel = R.string.volumeLabel;
}

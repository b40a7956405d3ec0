package app.chart.res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class ResStyle {
    private ResStyle() {
    }

    public static final int SearchFontPrimary = R.style.SearchFontPrimary;
    public static final int SearchFontRed = R.style.SearchFontRed;
    public static final int c = R.style.c;
    public static final int e = R.style.e;
    public static final int rankNormal = R.style.rankNormal;
    public static final int rankTop = R.style.rankTop;
    public static final int recognizingTip = R.style.recognizingTip;
    public static final int unwatchedText = R.style.unwatchedText;
    public static final int watch_type_2_status_text = R.style.watch_type_2_status_text;
    public static final int watch_type_3_status_text = R.style.watch_type_3_status_text;
    public static final int watchedText = R.style.watchedText;
}

package m7;

import cn.belnorex.supery.R;

/** View ids of the fund tab bindings, one per R.id named after the bound field. */
public final class f_2 {

    private f_2() {
    }

    public static final int A3 = R.id.radioGroup;
    public static final int B3 = R.id.radioGroupAssetClass;
    public static final int E5 = R.id.tvAssetClass;
    public static final int I7 = R.id.tvLeftMoodDesc;
    public static final int K7 = R.id.tvManagerName;
    public static final int L4 = R.id.separatorLine;
    public static final int M3 = R.id.recyclerView;
    public static final int N8 = R.id.tvReturn;
    public static final int O4 = R.id.spaceBelowName;
    public static final int S8 = R.id.tvRightMoodDesc;
    public static final int T6 = R.id.tvFocusedFundTitle;
    public static final int T8 = R.id.tvRisk;
    public static final int V0 = R.id.fundTagLayout;
    public static final int V7 = R.id.tvName;
    public static final int V8 = R.id.tvSectionTitle;
    public static final int W1 = R.id.imgFlag;
    public static final int Wa = R.id.vVerticalDivider;
    public static final int Y0 = R.id.guideBottom;
    public static final int a1 = R.id.guideLeft;
    public static final int a9 = R.id.tvShowMore;
    public static final int b8 = R.id.tvOneYearReturn;
    public static final int c1 = R.id.guideRight;
    public static final int c8 = R.id.tvOneYearReturnDesc;
    public static final int d1 = R.id.guideTop;
    public static final int d8 = R.id.tvOneYearReturnHint;
    public static final int da = R.id.tvTopMoodDesc;
    public static final int e1 = R.id.guideline;
    public static final int g1 = R.id.horizontalPageView;
    public static final int h5 = R.id.title;
    public static final int kb = R.id.widgetDashBoard;
    public static final int q2 = R.id.ivManagerLogo;
    public static final int r5 = R.id.tvFundName;
    public static final int s2 = R.id.ivMoodDashBoard;
    public static final int s5 = R.id.tvISINTitle;
    public static final int t5 = R.id.tvLast1YReturn;
    public static final int t7 = R.id.tvFundTag;
    public static final int u5 = R.id.tvLast1YReturnTitle;
    public static final int v2 = R.id.ivRankIcon;
    public static final int x2 = R.id.ivSeeMore;
    public static final int z0 = R.id.failedLoadingEmptyLayout;
}

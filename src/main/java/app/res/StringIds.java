/*
 * Maps the names callers use to string resource ids from the R class of app.res, which resolves
 * without an import. Fields hold ids only, not text: a caller still resolves each through
 * Resources or Context, so the text follows the resource configuration in effect.
 */
package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StringIds {
    public static final int assetDebtRatioLabel = R.string.assetDebtRatioLabel;
    /**
     * The cashFlow*Label and cashFlowTypeLabel* ids are separate constants; the word or digit in
     * each name is not an index, and no array here orders them.
     */
    public static final int cashFlowFirstLabel = R.string.cashFlowFirstLabel;
    public static final int cashFlowSecondLabel = R.string.cashFlowSecondLabel;
    public static final int cashFlowThirdLabel = R.string.cashFlowThirdLabel;
    public static final int cashFlowTypeLabel1 = R.string.cashFlowTypeLabel1;
    public static final int cashFlowTypeLabel2 = R.string.cashFlowTypeLabel2;
    public static final int cashFlowTypeLabel3 = R.string.cashFlowTypeLabel3;
    /**
     * Fields are listed alphabetically, so coreIndexEighthLabel comes before coreIndexFifthLabel;
     * code that needs a display order must build it itself rather than follow declaration order.
     */
    public static final int coreIndexEighthLabel = R.string.coreIndexEighthLabel;
    public static final int coreIndexFifthLabel = R.string.coreIndexFifthLabel;
    public static final int coreIndexFirstLabel = R.string.coreIndexFirstLabel;
    public static final int coreIndexFourthLabel = R.string.coreIndexFourthLabel;
    public static final int coreIndexNinthLabel = R.string.coreIndexNinthLabel;
    public static final int coreIndexSeventhLabel = R.string.coreIndexSeventhLabel;
    public static final int coreIndexSixthLabel = R.string.coreIndexSixthLabel;
    public static final int coreIndexThirdLabel = R.string.coreIndexThirdLabel;
    public static final int coreIndexTypeLabel1 = R.string.coreIndexTypeLabel1;
    public static final int coreIndexTypeLabel3 = R.string.coreIndexTypeLabel3;
    public static final int coreIndexTypeLabel4 = R.string.coreIndexTypeLabel4;
    public static final int coreIndexTypeLabel5 = R.string.coreIndexTypeLabel5;
    public static final int coreIndexTypeLabel6 = R.string.coreIndexTypeLabel6;
    public static final int coreIndexTypeLabel7 = R.string.coreIndexTypeLabel7;
    public static final int coreIndexTypeLabel8 = R.string.coreIndexTypeLabel8;
    public static final int coreIndexTypeLabel9 = R.string.coreIndexTypeLabel9;
    /**
     * For this id and rating_change_format, the number of arguments a getString(id, args) call
     * needs is set by the resource text, not by anything in this class.
     */
    public static final int coreIndexUnitFormat = R.string.coreIndexUnitFormat;
    public static final int growthRateLabel = R.string.growthRateLabel;
    public static final int netProfitLabel = R.string.netProfitLabel;
    public static final int netProfitMarginLabel = R.string.netProfitMarginLabel;
    public static final int noData = R.string.noData;
    public static final int operatingReceiptLabel = R.string.operatingReceiptLabel;
    public static final int rating_change_format = R.string.rating_change_format;
    /**
     * Renaming a field here breaks every reader of it but leaves the R entry it points at
     * untouched, so names such as res_unknow are kept as they stand.
     */
    public static final int res_unknow = R.string.res_unknow;
    public static final int retainedProfitsLabel = R.string.retainedProfitsLabel;
    public static final int totalAssetsLabel = R.string.totalAssetsLabel;
    public static final int totalDebtsLabel = R.string.totalDebtsLabel;
    public static final int totalLiabilityLabel = R.string.totalLiabilityLabel;
    public static final int turnoverLabel = R.string.turnoverLabel;
}

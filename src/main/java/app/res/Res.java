package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class Res {
    public static final int aiAnalysisTitle = R.string.aiAnalysisTitle;
    public static final int analysisExpandedStatus = R.string.analysisExpandedStatus;
    public static final int currencyFormat = R.string.currencyFormat;
    public static final int currencyHk = R.string.currencyHk;
    public static final int currencyUs = R.string.currencyUs;
    public static final int defaultErrorMessage = R.string.defaultErrorMessage;
    public static final int restartAnalysis = R.string.restartAnalysis;
    public static final int stopAnalysis = R.string.stopAnalysis;
}

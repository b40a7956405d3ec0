package cn.belnorex.broker.app.library;

/**
 * Technical index algorithm
 */

public class IndicatorsAlgorithmApi {

    static {
        // Loads the native library once, when the class is first initialized; if loading fails the
        // class cannot initialize, so no indicator method here can run.
        System.loadLibrary("indicatorAlgo");
    }

    /**
     * bollinger bands
     *@param close  Closing price array
     * @param timeSpan Time span
     * @param deviation Standard Deviation
     */
    public static double[][] getBollingerBands(double[] close, int timeSpan, int deviation) {
        // The int arguments are widened to double and go into the parameter array in argument
        // order: time span, then deviation.
        return getIndicator("bbands", new double[][]{close}, new double[]{timeSpan, deviation});
    }

    /**
     *KDJ index
     *@param close Closing price array
     */
    public static double[][] getKdj(double[] close, int fastn, int slowk, int slowd) {
        return getIndicator("kdj", new double[][]{close}, new double[]{fastn, slowk, slowd});
    }

    /**
     *Moving average
     */
    public static double[] getSma(double[] close, int timeSpan) {
        double[][] indicator = getIndicator("sma", new double[][]{close}, new double[]{timeSpan});
        // Only the first row of the result is returned, and a null result from the native call
        // stays null.
        return indicator != null ? indicator[0] : null;
    }

    /**
     *MACD indicator
     * @param close Closing price array
     * @param fast Fast line length
     * @param slow Slow line length
     * @param signal Macd line length
     */
    public static double[][] getMacd(double[] close, int fast, int slow, int signal) {
        return getIndicator("macd", new double[][]{close}, new double[]{fast, slow, signal});
    }

    /**
     * Relative strength index
     */
    public static double[] getRsi(double[] close, int timeSpan) {
        double[][] indicator = getIndicator("rsi", new double[][]{close}, new double[]{timeSpan});
        return indicator != null ? indicator[0] : null;
    }

    /**
     *Technical index algorithm
     */
    private static native double[][] getIndicator(String indName, double[][] doubles, double[] seconds);
}

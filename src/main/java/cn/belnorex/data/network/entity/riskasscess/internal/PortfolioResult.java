/*
 * Collects a risk assessment level and optional portfolio, monthly performance and share content
 * data into one Base item with an empty tag. Only the level is required at construction. The other
 * three start null and are attached by setters that return this, so calls chain, e.g. new
 * PortfolioResult(type, level).setPortfolioData(p).setShareContentResponse(s).
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PortfolioResult extends Base {

    @Nullable
    private InternalModelPortfolioData portfolioData;

    @Nullable
    private InternalModelMonthlyPerformanceData monthlyPerformanceData;

    @NonNull
    private RiskAssessLevel riskAssessLevel;

    @Nullable
    private RiskShareContentResponse.Data shareContentResponse;

    public PortfolioResult(int type, @NonNull RiskAssessLevel level) {
        super("", type);
        this.riskAssessLevel = level;
    }

    /**
     * Returns null until setMonthlyPerformanceData is called with a value, and the other two
     * nullable getters behave the same with their setters, so callers must check for null.
     */
    @Nullable
    public InternalModelMonthlyPerformanceData getMonthlyPerformanceData() {
        return monthlyPerformanceData;
    }

    @Nullable
    public InternalModelPortfolioData getPortfolioData() {
        return portfolioData;
    }

    @NonNull
    public RiskAssessLevel getRiskAssessLevel() {
        return riskAssessLevel;
    }

    @Nullable
    public RiskShareContentResponse.Data getShareContentResponse() {
        return shareContentResponse;
    }


    public PortfolioResult setMonthlyPerformanceData(@Nullable InternalModelMonthlyPerformanceData monthlyPerformanceData) {
        this.monthlyPerformanceData = monthlyPerformanceData;
        return this;
    }

    public PortfolioResult setPortfolioData(@Nullable InternalModelPortfolioData portfolioData) {
        this.portfolioData = portfolioData;
        return this;
    }

    public PortfolioResult setShareContentResponse(@Nullable RiskShareContentResponse.Data shareContentResponse) {
        this.shareContentResponse = shareContentResponse;
        return this;
    }
}

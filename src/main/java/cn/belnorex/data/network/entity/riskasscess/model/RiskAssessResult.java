/*
 * Carries the outcome of a risk questionnaire: objective and subjective risk appetite, a score, a
 * risk level and a refined level. refineLevel uses the JSON name "questionRiskLevel", and the
 * other fields use their own names. An instance is built only by copying values from a SaveResult.
 * equals, hashCode and toString all cover the same five fields and treat null safely.
 */
package cn.belnorex.data.network.entity.riskasscess.model;

import cn.belnorex.data.network.entity.riskasscess.internal.SaveResult;

import com.google.gson.annotations.SerializedName;

public class RiskAssessResult {
    /**
     * 客观风险偏好
     */
    private String objWillingness;
    /**
     * 风险评分
     */
    private String riskScore;
    /**
     * 风险等级
     */
    private String riskLevel;
    /**
     * 评分等级
     */
    @SerializedName("questionRiskLevel")
    private String refineLevel;
    /**
     * 主观风险偏好
     */
    private String subjWillingness;

    /**
     * Copies the five values one by one, so saveResult must not be null; the objective and
     * subjective risk levels land in objWillingness and subjWillingness.
     */
    public RiskAssessResult(SaveResult saveResult) {
        objWillingness = saveResult.getObjRiskLevel();
        subjWillingness = saveResult.getSubjRiskLevel();
        riskLevel = saveResult.getRiskLevel();
        refineLevel = saveResult.getRefineLevel();
        riskScore = saveResult.getRiskScore();
    }

    @Override
    public boolean equals(Object object) {
        // Compares the fields in the same order that hashCode combines them, and two null values
        // count as equal.
        if (this == object) return true;
        if (!(object instanceof RiskAssessResult)) return false;

        RiskAssessResult result = (RiskAssessResult) object;

        if (subjWillingness != null ? !subjWillingness.equals(result.subjWillingness) : result.subjWillingness != null)
            return false;
        if (objWillingness != null ? !objWillingness.equals(result.objWillingness) : result.objWillingness != null)
            return false;
        if (riskLevel != null ? !riskLevel.equals(result.riskLevel) : result.riskLevel != null) return false;
        if (refineLevel != null ? !refineLevel.equals(result.refineLevel) : result.refineLevel != null) return false;
        return riskScore != null ? riskScore.equals(result.riskScore) : result.riskScore == null;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with the multiplier 31, with null counting as 0; for
        // example, if only riskScore is set, every earlier step stays 0 and the result equals
        // riskScore.hashCode().
        int result = subjWillingness != null ? subjWillingness.hashCode() : 0;
        result = 31 * result + (objWillingness != null ? objWillingness.hashCode() : 0);
        result = 31 * result + (riskLevel != null ? riskLevel.hashCode() : 0);
        result = 31 * result + (refineLevel != null ? refineLevel.hashCode() : 0);
        result = 31 * result + (riskScore != null ? riskScore.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RiskAssessResult{" +
                "subjWillingness='" + subjWillingness + '\'' +
                ", objWillingness='" + objWillingness + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", refineLevel='" + refineLevel + '\'' +
                ", riskScore='" + riskScore + '\'' +
                '}';
    }
}

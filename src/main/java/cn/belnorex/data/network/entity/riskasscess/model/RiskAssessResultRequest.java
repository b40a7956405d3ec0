/*
 * Builds the request body that submits a finished questionnaire: the questionnaire version, the
 * overall RiskAssessResult and the per-question AnswerResult entries, which are serialized under
 * "answer". Callers create it with a version, add answers one at a time with addResult and attach
 * the result with setResult.
 */
package cn.belnorex.data.network.entity.riskasscess.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 风评问卷结果请求
 */
public class RiskAssessResultRequest {
    /**
     * 问卷版本
     */
    private String version;
    /**
     * 答卷结果
     */
    private RiskAssessResult result;
    /**
     * 各题答案
     */
    @SerializedName("answer")
    private List<AnswerResult> results;

    /**
     * Starts with an empty answer list so addResult works at once; result stays null until
     * setResult is called.
     */
    public RiskAssessResultRequest(String version) {
        this.version = version;
        results = new ArrayList<>();
    }

    public void addResult(AnswerResult result) {
        results.add(result);
    }

    public RiskAssessResult getResult() {
        return result;
    }

    public List<AnswerResult> getResults() {
        return results;
    }

    public String getVersion() {
        return version;
    }

    public void setResult(RiskAssessResult result) {
        this.result = result;
    }

    /**
     * Replaces the list outright, and passing null makes a later addResult throw
     * NullPointerException.
     */
    public void setResults(List<AnswerResult> results) {
        this.results = results;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "RiskAssessResultRequest{" +
                "version='" + version + '\'' +
                ", result=" + result +
                ", results=" + results +
                '}';
    }
}

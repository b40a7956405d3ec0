/*
 * Maps the server reply to a questionnaire query, with Data as the typed payload. Data holds the
 * version, the overall RiskAssessResult and the per-question answers read from "answer". The
 * payload comes back through the inherited getData.
 */
package cn.belnorex.data.network.entity.riskasscess.model;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiskAssessResultResponse extends BaseResponse<RiskAssessResultResponse.Data> {

    /**
     * The fields are package-private and have no setters, so Gson fills them from JSON and leaves
     * each one null when its key is absent.
     */
    public static class Data {
        /**
         * 问卷版本
         */
        String version;
        /**
         * 答卷结果
         */
        RiskAssessResult result;
        /**
         * 各题答案
         */
        @SerializedName("answer")
        List<AnswerResult> results;

        public RiskAssessResult getResult() {
            return result;
        }

        public List<AnswerResult> getResults() {
            return results;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "version='" + version + '\'' +
                    ", result=" + result +
                    ", results=" + results +
                    '}';
        }
    }

    /**
     * Prints only the payload, fetched through the inherited getData.
     */
    @Override
    public String toString() {
        return "RiskAssessResultResponse{" +
                "data=" + getData() +
                '}';
    }
}

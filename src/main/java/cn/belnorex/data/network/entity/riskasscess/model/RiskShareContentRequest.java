/*
 * Builds the query parameters for a share link to a questionnaire result, keyed "riskScore",
 * "objWillingness", "subjWillingness" and, optionally, "uin".
 */
package cn.belnorex.data.network.entity.riskasscess.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 风评问卷结果分享链接请求实体
 */
public class RiskShareContentRequest {
    private Map<String, String> query;

    public RiskShareContentRequest(String riskScore, String objWillingness, String subjWillingness) {
        query = new HashMap<>();
        query.put("riskScore", riskScore);
        query.put("objWillingness", objWillingness);
        query.put("subjWillingness", subjWillingness);
    }

    /**
     * Adds the "uin" entry, and a second call replaces the earlier value.
     */
    public void addUin(String uin) {
        query.put("uin", uin);
    }

    /**
     * Returns the live map, so entries callers add here go out with the query.
     */
    public Map<String, String> getQuery() {
        return query;
    }
}

/*
 * Holds string query parameters for paging research articles in a HashMap. The two-int constructor
 * fills start and count, and addParam adds or overwrites any key with the int converted to text.
 */
package cn.belnorex.data.network.entity.fund.research;

import cn.belnorex.data.commonentity.JsonSerializable;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求接口的参数
 */
public class ResearchArticleRequest implements JsonSerializable {
    public static final String PARAMS_KEY_COUNT = "count";
    public static final String PARAMS_KEY_START = "start";

    private Map<String, String> query;

    public ResearchArticleRequest() {
        query = new HashMap<>();
    }

    public void addParam(String key, int value) {
        query.put(key, String.valueOf(value));
    }

    /**
     * Returns the internal map itself, so a caller's changes appear in later calls.
     */
    public Map<String, String> getQuery() {
        return query;
    }

    /**
     * For example, (20, 10) gives {start="20", count="10"}.
     */
    public ResearchArticleRequest(int start, int count) {
        query = new HashMap<>();
        query.put(PARAMS_KEY_START, start + "");
        query.put(PARAMS_KEY_COUNT, count + "");
    }
}

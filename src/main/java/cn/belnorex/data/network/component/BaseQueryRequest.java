package cn.belnorex.data.network.component;

import java.util.HashMap;
import java.util.Map;

/**
 * A GET request's query parameters, built by setParam and sent as a @QueryMap.
 */
public class BaseQueryRequest {

    private final Map<String, Object> query = new HashMap<>();

    public BaseQueryRequest setParam(String key, Object value) {
        if (value == null) {
            query.remove(key);
        } else {
            query.put(key, value);
        }
        return this;
    }

    public Map<String, Object> getQuery() {
        return query;
    }
}

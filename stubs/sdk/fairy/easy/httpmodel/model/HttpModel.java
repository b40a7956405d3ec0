// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): one request to load.
package fairy.easy.httpmodel.model;

import java.util.Collections;
import java.util.Map;

public class HttpModel {
    private final String url;
    private final Map<String, String> headers;
    private final RequestMethod requestMethod;
    private final PostParam postParam;

    public HttpModel(String url, RequestMethod requestMethod, PostParam postParam) {
        this.url = url;
        this.headers = Collections.emptyMap();
        this.requestMethod = requestMethod;
        this.postParam = postParam;
    }

    public String toStringUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public PostParam getPostParam() {
        return postParam;
    }
}

// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): the result listener.
package fairy.easy.httpmodel.resource;

import org.json.JSONObject;

public interface HttpListener {

    void onSuccess(HttpType httpType, JSONObject result);

    void onFail(String data);

    void onFinish(JSONObject result);
}

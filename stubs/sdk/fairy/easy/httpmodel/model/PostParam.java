// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): a POST body.
package fairy.easy.httpmodel.model;

public class PostParam {
    private final String param;

    public PostParam(String param) {
        this.param = param;
    }

    public String getStringParam() {
        return param;
    }
}

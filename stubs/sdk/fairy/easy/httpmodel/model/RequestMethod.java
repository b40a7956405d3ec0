// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): request methods.
package fairy.easy.httpmodel.model;

public enum RequestMethod {
    GET,
    POST
}

// Stand-in for the JCore SDK (cn.jiguang.api.JCoreInterface) under JPush; only the version query the app makes.
package cn.jiguang.api;

public class JCoreInterface {
    /** The version this stand-in reports (a current JCore, so the old-SDK branch is not taken). */
    public static int getJCoreSDKVersionInt() {
        return 504;
    }
}

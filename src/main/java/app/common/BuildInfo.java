package app.common;

/**
 * Build constants come back as literals; isDebugBuild and isReleaseBuild always return opposite
 * values.
 */
public class BuildInfo {

    public static int getBuildCode () {
        return 5050;
    }

    public static String getVersionName () {
        return "5.3.7";
    }

    public static boolean isDebugBuild () {
        return false;
    }

    public static boolean isReleaseBuild () {
        return true;
    }

    public static String getChannel () {
        return "PRD";
    }

    /**
     * The server environment the build targets; the system property belnorex.env (set by the
     * stand-in servers of the start command and the tests) overrides it.
     */
    public static String getBelnoRexEnv () {
        return System.getProperty("belnorex.env", "PRD");
    }

}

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

    public static String getBelnoRexEnv () {
        return "PRD";
    }

}

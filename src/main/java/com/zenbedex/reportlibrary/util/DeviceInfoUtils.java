package com.zenbedex.reportlibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.zenbedex.reportlibrary.RDLog;

import java.lang.reflect.Field;

/**
 * {@link Build} class utils about some device info.
 */
public final class DeviceInfoUtils {
    /**
     * use Android.OS.Build to get all System infomation
     *
     * @return the information of system build （with the format “key:value,...”）
     */
    public static String getBuildInformation() {
        StringBuilder info = new StringBuilder();
        Class<Build> cls = Build.class;
        // Reads every declared field of Build through reflection, non-public ones included.
        Field[] fields = cls.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // A field whose read fails, including a null value or an instance field read with
                // get(null), is skipped.
                info.append(field.getName()).append(":").append(field.get(null).toString()).append(",");
            } catch (Exception e) {
                // skip fields that cannot be read
            }
        }
        // The result keeps a trailing comma, e.g. "MODEL:X,BRAND:Y,". It is empty if no field
        // could be read.
        return info.toString();
    }

    /**
     * get the product model of the device
     *
     * @return the product model
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * get the network work type current
     *
     * @param context the context
     * @return network work type
     */
    public static String getNetworkType(Context context) {
        //manager to manage network
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //NetworkInfo contains the network information of that work
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Type name of the active network, e.g. "WIFI" or "MOBILE".
        return networkInfo.getTypeName();
    }

    /**
     * get the ROM version of the device
     *
     * @return the ROM version
     */
    public static String getRomVersion() {
        // The value returned is Build.BRAND.
        return Build.BRAND;
    }

    /**
     * get the system language of the device
     *
     * @param context the context
     * @return the system language
     */
    public static String getSystemLanguage(Context context) {
        //get the configuration of the device
        Configuration configuration = context.getResources().getConfiguration();
        //get the system Locale
        return configuration.locale.toString();
    }

    /**
     * get the system version of the device
     *
     * @return the system version
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * get the version name of the application.
     *
     * @param context The context used
     * @return the version name
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            //The package manager to do the job
            PackageManager packageManager = context.getPackageManager();
            //get the package info of the application
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionName stays null when the package lookup fails; the error is only logged.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            RDLog.e(e.getMessage());
        }
        return versionName;
    }

}

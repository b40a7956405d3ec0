/*
 * Sends events and log files to a server by HTTP POST and returns the response body as text.
 * postEvent and postLog each open a connection through createHttpConnection, which sets the
 * headers, including device and product descriptions built from DeviceInfoUtils, and connects.
 * Each then writes its body and reads the reply through getResponse. Failures are logged through
 * RDLog: a failed connection gives null, while a failed write still goes on to read the response.
 */
package com.zenbedex.reportlibrary.util;

import android.content.Context;
import android.os.Build;

import com.zenbedex.reportlibrary.RDLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * <p/>
 * Send the log file or report information to server
 */
public class SimpleHttpUtils {


    private static HttpURLConnection createHttpConnection(String urlAddress, String uin, boolean isPost, String contentType, Context context, String channel) {
        try {
            RDLog.i("the url is " + urlAddress);
            URL url = new URL(urlAddress);
            // A null uin is sent as the cookie uin=0.
            if (uin == null) {
                uin = "0";
            }
            URLConnection connection = url.openConnection();

            //连接超时3秒
            connection.setConnectTimeout(3000);

            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("cookie", "uin=" + uin);
            // Building these headers reads language and network type from the context, and any
            // exception from these lookups falls to the catch below, which yields null.
            connection.setRequestProperty("X-device", getDeviceInfo(context, channel));
            connection.setRequestProperty("X-product", getProductInfo(context));


            connection.setDoOutput(isPost);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();
            // A malformed URL, or one whose scheme does not give an HttpURLConnection and so fails
            // this cast, is caught below and turned into null.
            return (HttpURLConnection) connection;
        } catch (Exception exception) {
            RDLog.e("when building http connection -> " + exception);
            return null;
        }

    }

    public static String getDeviceInfo(Context context, String channelId) {
        // Produces one header value of ||-separated fields, e.g.
        // "Android||osver=<release>||romver=<brand>||model=...||identity=<serial>||lang=...||network=...||channel=<channelId>";
        // romver carries Build.BRAND through getRomVersion.
        return "Android||osver=" + DeviceInfoUtils.getSystemVersion() +
                "||romver=" + DeviceInfoUtils.getRomVersion() +
                "||model=" + DeviceInfoUtils.getModel() +
                "||identity=" + Build.SERIAL +
                "||lang=" + DeviceInfoUtils.getSystemLanguage(context) +
                "||network=" + DeviceInfoUtils.getNetworkType(context) +
                "||channel=" +channelId;
    }

    public static String getProductInfo(Context context) {
        // The version comes from getVersionName and becomes the text "null" when it could not be
        // read.
        return "product=Majik||version=" + DeviceInfoUtils.getVersionName(context);
    }



    private static String getResponse(HttpURLConnection connection) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            int responseCode = connection.getResponseCode();
            RDLog.i(" ----- begin to read server response -----> Response Code = "
                    + responseCode);

            //应对响应码非200状况的处理
            InputStream inputStream;
            // Status 400 and above is read from the error stream, so the server's error body is
            // still returned; if that stream is null, the reader constructor throws and the method
            // returns null.
            if (responseCode >= 400) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }

            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream)
            );
            try {
                String resultLine = "";
                while ((resultLine = bufferedReader.readLine()) != null) {
                    // Lines are joined without separators, so a body "a\nb" is returned as "ab".
                    stringBuilder.append(resultLine);

                }
                RDLog.i(" ----- end to read server response after POST -> "
                        + stringBuilder.toString());
            } finally {
                bufferedReader.close();
            }
        } catch (Exception exception) {
            RDLog.e("when reading server response -> " + exception);
            return null;
        }
        return stringBuilder.toString();
    }

    public static String makeParameters(String level, String type, String desc) {
        // Values are joined as given, with no URL encoding, e.g. ("E", "crash", "x") gives
        // "level=E&type=crash&desc=x".
        return "level=" + level + "&type=" + type + "&desc=" + desc;
    }

    public static String postEvent(String urlAddress, String uin, String logFile, Context context, String channel) {
        // The logFile string is the request body, sent with Content-Type application/json.
        HttpURLConnection connection = createHttpConnection(urlAddress, uin, true, "application/json", context, channel);
        if (connection == null) {
            return null;
        }
        try {
            RDLog.i(" ----- begin to post String to server ----- " + logFile);

            OutputStream outputStream = connection.getOutputStream();

            PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
            printWriter.print(logFile);

            printWriter.flush();
            printWriter.close();
            outputStream.close();
        } catch (Exception exception) {
            // A failed write is only logged; the response is still read and returned.
            RDLog.e("when posting file -> " + exception);
        }
        return getResponse(connection);
    }

    public static String postLog(String urlAddress, String uin, File logFile, Context context, String channel) {
        // Streams the file's bytes unchanged, in 1 KB chunks, with Content-Type application/zip.
        HttpURLConnection connection = createHttpConnection(urlAddress, uin, true, "application/zip", context, channel);
        if (connection == null) {
            return null;
        }
        try {
            RDLog.i(" ----- begin to post file to server ----- ");

            OutputStream outputStream = connection.getOutputStream();

            try {
                FileInputStream inputStream = new FileInputStream(logFile);
                try {
                    int read_bc = 0;
                    byte[] byteBuffer = new byte[1024];
                    while ((read_bc = inputStream.read(byteBuffer)) != -1) {
                        outputStream.write(byteBuffer, 0, read_bc);
                    }
                } finally {
                    inputStream.close();
                }
            } finally {
                outputStream.close();
            }
        } catch (Exception exception) {
            // A missing or unreadable file is only logged here, and getResponse is still called
            // afterwards.
            RDLog.e("when posting file -> " + exception);
        }
        return getResponse(connection);
    }
}

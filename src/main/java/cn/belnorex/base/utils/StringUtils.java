/*
 * Holds string helpers: a table mapping file extensions to MIME types, a highlighter that colours
 * every case-insensitive occurrence of a substring, and an emptiness test that also treats the
 * literal text "null" as empty.
 */
package cn.belnorex.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Each row is {extension with its leading dot, MIME type}, with extensions in lower case;
     * several extensions share one type, such as .jpg and .jpeg, or .mp2 and .mp3.
     */
    public static final String[][] MIME_TYPES = {
            {".3gp", "video/3gpp"},
            {".apk", "application/vnd.android.package-archive"},
            {".asf", "video/x-ms-asf"},
            {".avi", "video/x-msvideo"},
            {".bin", "application/octet-stream"},
            {".bmp", "image/bmp"},
            {".c", "text/plain"},
            {".class", "application/octet-stream"},
            {".conf", "text/plain"},
            {".cpp", "text/plain"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".exe", "application/octet-stream"},
            {".gif", "image/gif"},
            {".gtar", "application/x-gtar"},
            {".gz", "application/x-gzip"},
            {".h", "text/plain"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".jar", "application/java-archive"},
            {".java", "text/plain"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".js", "application/x-javascript"},
            {".log", "text/plain"},
            {".m3u", "audio/x-mpegurl"},
            {".m4a", "audio/mp4a-latm"},
            {".m4b", "audio/mp4a-latm"},
            {".m4p", "audio/mp4a-latm"},
            {".m4u", "video/vnd.mpegurl"},
            {".m4v", "video/x-m4v"},
            {".mov", "video/quicktime"},
            {".mp2", "audio/x-mpeg"},
            {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"},
            {".mpc", "application/vnd.mpohun.certificate"},
            {".mpe", "video/mpeg"},
            {".mpeg", "video/mpeg"},
            {".mpg", "video/mpeg"},
            {".mpg4", "video/mp4"},
            {".mpga", "audio/mpeg"},
            {".msg", "application/vnd.ms-outlook"},
            {".ogg", "audio/ogg"},
            {".pdf", "application/pdf"},
            {".png", "image/png"},
            {".pps", "application/vnd.ms-powerpoint"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".prop", "text/plain"},
            {".rc", "text/plain"},
            {".rmvb", "audio/x-pn-realaudio"},
            {".rtf", "application/rtf"},
            {".sh", "text/plain"},
            {".tar", "application/x-tar"},
            {".tgz", "application/x-compressed"},
            {".txt", "text/plain"},
            {".wav", "audio/x-wav"},
            {".wma", "audio/x-ms-wma"},
            {".wmv", "audio/x-ms-wmv"},
            {".wps", "application/vnd.ms-works"},
            {".xml", "text/plain"},
            {".z", "application/x-compress"},
            {".zip", "application/x-zip-compressed"},
            {"", "*/*"}
    };

    /**
     * Returns null, not an empty span, for empty text. Pattern.quote makes matchStr literal, so
     * "." or "(" match themselves, and matching ignores case.
     */
    public static SpannableString highlightText(String sourceStr, String matchStr, int color) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(sourceStr);
        // matchStr must be non-null. Lowercasing before quoting does not narrow matching, since
        // the pattern is compiled case-insensitive.
        final String quotedPattern = Pattern.quote(matchStr.toLowerCase());
        // UNICODE_CASE extends case folding beyond ASCII, so "É" in the text also matches "é".
        final Pattern compiledPattern = Pattern.compile(quotedPattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        final Matcher matcher = compiledPattern.matcher(sourceStr);
        // find resumes after each match, so matches never overlap: highlighting "aa" in "aaaa"
        // colours 0 to 2 and 2 to 4, and in "aaa" only 0 to 2.
        while (matcher.find()) {
            // A new span is created per match, since setting one span object again moves it rather
            // than adding a range. SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the
            // span's end takes the colour, while text inserted at its start does not.
            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
        }
        return spannableString;
    }

    /**
     * The "null" check is exact and case-sensitive, so "NULL" or " null" count as non-empty, and
     * whitespace-only text is not empty either.
     */
    public static boolean isEmptyOrNull(String newString) {
        if (TextUtils.isEmpty(newString)) {
            return true;
        }
        return TextUtils.equals(newString, "null");
    }
}

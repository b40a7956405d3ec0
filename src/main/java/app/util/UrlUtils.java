/*
 * Builds URLs: joins a base and a path, fills {key} placeholders, and attaches query parameters
 * either only where the existing query lacks the key (appendMissingParams) or by overriding
 * existing keys (mergeQueryParams). appendQuery splits a URL into path, query and fragment,
 * computes the new query and reassembles them; the query helpers parse with parseQuery and
 * serialize with toQueryString, which percent-encodes keys and values through urlEncode.
 * LinkedHashMaps keep parameters in the order they are met.
 */
package app.util;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {
    /** 将参数列表拼接到URL后面 */
    public static String appendParams(String url, Map<?, ?> params) {
        return appendQuery(url, params, false);
    }

    /** 合并两个URL,
     * @param url  目标链接
     * @param params 要追加的参数
     * @param merge 是否合并， 如果是，merge=true, 则新参数会替换url所有的同名参数，
     *              如果merge=false, 则只在url不包含这个参数时才补充, 这时，params的参数不一定全部被填充
     **/
    public static String appendQuery(String url, Map<?, ?> params, boolean merge) {
        // params must be non-null; an empty url or empty params returns url unchanged. The
        // fragment is cut at the first '#' before looking for '?', so a '?' inside the fragment is
        // not read as a query.
        if (!TextUtils.isEmpty(url) && !params.isEmpty()) {
            String newUrl = null;
            String oldUrl = url;
            String hash = "";
            int hashIndex = oldUrl.indexOf("#");
            if (hashIndex < 0) {
                hash = "";
            } else {
                hash = oldUrl.substring(hashIndex);
            }
            if (hashIndex >= 0) {
                oldUrl = oldUrl.substring(0, hashIndex);
            }
            String oldQuery = "";
            String oldQueryBeforeQuestionMark = oldUrl;
            int questionIndex = oldQueryBeforeQuestionMark.indexOf("?");
            if (questionIndex >= 0) {
                oldQuery = oldQueryBeforeQuestionMark.substring(questionIndex + 1);
            }
            if (questionIndex >= 0) {
                oldUrl = oldUrl.substring(0, questionIndex);
            }

            // e.g. "p?x=1#f" with {y: 2} and merge false ends as "p?x=1&y=2#f"; an empty new query
            // drops the '?'.
            String newQuery;
            if (merge) {
                newQuery = mergeQueryParams(params, oldQuery);
            } else {
                newQuery = appendMissingParams(params, oldQuery);
            }
            if (!TextUtils.isEmpty(newQuery)) {
                newQuery = "?" + newQuery;
            }
            newUrl = oldUrl + newQuery + hash;
            return newUrl;
        }
        return url;
    }

    /**
     * 连接两个路径。baseUrl是基础链接,  supplementUrl是补充链接
     */
    public static String joinUrl(String baseUrl, String supplementUrl) {

        if (baseUrl == null) {
            return supplementUrl;
        } else if (supplementUrl == null) {
            return baseUrl;
        }

        // Any supplement whose lowercase form begins with "http" is treated as absolute and
        // replaces the base.
        String encodedUrl = supplementUrl.toLowerCase();
        if (encodedUrl.startsWith("http")) {
            return supplementUrl;
        }

        // Keeps exactly one slash at the join: "a/" + "/b" and "a" + "b" both give "a/b"; with one
        // slash present the parts are simply concatenated.
        if (baseUrl.endsWith("/") && supplementUrl.startsWith("/")) {
            return baseUrl + supplementUrl.substring(1);
        }
        if (!baseUrl.endsWith("/") && !supplementUrl.startsWith("/")) {
            return baseUrl + "/" + supplementUrl;
        }
        return baseUrl + supplementUrl;
    }

    /**
     * 将路径和对应参数拼接为URL字符串
     */
    public static String buildUrl(@Nullable String baseUrl,
                                  @NonNull String path,
                                  @Nullable Map<?, ?> params,
                                  @Nullable Map<String, String> replacements) {
        // The pair is used as regex fragments, so key "id" becomes the regex \{id\} and replaces
        // every "{id}" in the joined URL.
        return buildUrlWithPlaceholders(baseUrl, path, params, replacements, new Pair<>("\\{", "\\}"));
    }

    /** 拼装接口链接， relativeUrl是相对地址
     * @see UrlUtils#buildUrl(String, String, Map, Map)
     * @param prefix: prefix的内容在原始的链接上将会被用于替代搜索。
     *
     * */
    public static String buildUrlWithPlaceholders(@Nullable String baseUrl,
                                                  @NonNull String path,
                                                  @Nullable Map<?, ?> params,
                                                  @Nullable Map<String, String> replacements,
                                                  @Nullable Pair<String, String> prefix) {
        String url = joinUrl(baseUrl, path);
        if (replacements != null && prefix != null) {
            String regex;
            String value;
            for (Map.Entry<String, String> e : replacements.entrySet()) {
                // A null replacement value removes the placeholder by substituting "".
                if (e.getValue() != null) {
                    value = e.getValue();
                } else {
                    value = "";
                }
                regex = prefix.first+ e.getKey() + prefix.second;
                url = url.replaceAll(regex, value);
            }
        }

        if (params != null && params.size() > 0) {
            // Params are added after placeholder substitution and never override keys already in
            // the URL's query.
            url = appendParams(url, params);
        }

        return url;
    }


	@NonNull
    public static String mergeQueryParams(Map<?, ?> params, String existQuery) {

        Map<String, String> oldParamMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : parseQuery(existQuery).entrySet()) {
            // Existing keys and values are decoded here and re-encoded by toQueryString, so an old
            // value written as "+" comes back as "%20".
            oldParamMap.put(urlDecode(e.getKey()), urlDecode(e.getValue()));
        }

        // Params win over existing keys; an overridden key stays in its original position and new
        // keys follow.
        oldParamMap = mergeMaps(oldParamMap, params);

        if (!oldParamMap.isEmpty()) {
            return toQueryString(oldParamMap);
        }
        return existQuery;
    }

    /**
     * 追加那些在链接中没有的参数
     */
	@NonNull
    public static String appendMissingParams(Map<?, ?> params, String existQuery) {

        Map<String, String> oldParamMap = parseQuery(existQuery);
        Map<?, ?> oldParams = new LinkedHashMap(params);
        for (Map.Entry<?, ?> e : params.entrySet()) {
            String key = e.getKey().toString();
            // Keys are compared as raw, still-encoded query text against each param key's
            // toString, e.g. existing "x=1" with {x: 9, y: 2} appends only "y=2".
            if (oldParamMap.keySet().contains(key)) {
                oldParams.remove(e.getKey());
            }
        }

        if (!oldParams.isEmpty()) {
            String appendText = toQueryString(oldParams);
            // The existing query is kept verbatim and the missing params follow after '&'.
            if (TextUtils.isEmpty(existQuery)) {
                return appendText;
            } else {
                return existQuery + "&" + appendText;
            }
        }
        return existQuery;
    }

	@NonNull
    public static Map<String, String> mergeMaps(@NonNull Map<String, String> userQuery, @NonNull Map<?, ?> params) {

        userQuery = new LinkedHashMap<>(userQuery);
        for (Map.Entry<?, ?> e : params.entrySet()) {
            String key = e.getKey().toString();
            // A null param value becomes the text "null".
            String value = String.valueOf(e.getValue());
            userQuery.put(key, value);
        }
        return userQuery;
    }

	@NonNull
    public static Map<String, String> parseQuery(@NonNull String query) {
        if (TextUtils.isEmpty(query)) {
            return new LinkedHashMap<>();
        }
        String[] itemStrings = query.split("&");
        if (itemStrings.length == 0) {
            return new LinkedHashMap<>();
        }

        Map<String, String> paramMap = new LinkedHashMap<>();

        // Empty segments are skipped, a segment without '=' gets value "", and a repeated key
        // keeps its last value: "a=1&&b&a=2" gives {a: 2, b: ""}.
        for (String item : itemStrings) {
            if (!TextUtils.isEmpty(item)) {
                int equalIndex = item.indexOf("=");
                String key = equalIndex < 0 ? item : item.substring(0, equalIndex);
                String value = equalIndex < 0 ? "" : item.substring(equalIndex + 1);
                paramMap.put(key, value);
            }
        }
        return paramMap;
    }

    @NonNull
    public static String urlEncode(@NonNull String input) {

        String result = input;
        try {
            result = URLEncoder.encode(input, "UTF-8");
            // URLEncoder encodes a space as '+' and leaves '*' as is; since a literal '+' has
            // already become %2B, these replacements touch only spaces and stars, e.g. "a b*"
            // becomes "a%20b%2A".
            result = result.replaceAll("\\+", "%20");
            result = result.replaceAll("\\*", "%2A");
        } catch (UnsupportedEncodingException ignore) {
        }

        return result;

    }

    private static String urlDecode(String input) {
        try {
            // URLDecoder turns '+' into a space; malformed escapes such as "%zz" make it throw
            // IllegalArgumentException, and the raw input is returned.
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignore) {
            return input;
        }
    }

    /** 将对象转化为URL参数字符串 */
    public static String toQueryString(@NonNull Map<?, ?> params) {

        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<?, ?> e : params.entrySet()) {

            // Null keys or values become "null" before encoding; entries are joined with '&' in
            // map order.
            String value = String.valueOf(e.getValue());
            String key = String.valueOf(e.getKey());

            key = urlEncode(key);
            value = urlEncode(value);

            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(String.format("%s=%s", key, value));
        }
        return stringBuilder.toString();
    }
}

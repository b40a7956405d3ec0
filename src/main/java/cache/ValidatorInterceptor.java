/*
 * Checks responses for requests marked as served from cache, using validators named in an internal
 * request header. parseValidatorParams turns the comma-separated header values into an ordered
 * name-to-parameter map. applyValidators adds the JsonCode check when it is absent, then runs each
 * registered validator in map order, passing each returned response on to the next. A validator
 * rejects a response by throwing IOException.
 */
package cache;

import app.http.HttpUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ValidatorInterceptor implements Interceptor {
  /**
   * The registry is keyed by the names used in the header and is filled once in the static block.
   * Names with no entry here are ignored.
   */
  private static Map<String, Validator> validators = new ConcurrentHashMap<>();

  static {
    validators.put(JsonCodeValidator.JSON_CODE, new JsonCodeValidator());
    validators.put(ExpiresValidator.EXPIRES, new ExpiresValidator());
  }

  /**
   * Example: the values "Expires=60, JsonCode" give {Expires: "60", JsonCode: null}. The split
   * limit of 2 keeps any further '=' inside the value. A repeated key keeps its first position but
   * takes the later value. With no header the content is "", the single empty part is skipped, and
   * the map is empty.
   */
  private static Map<String, String> parseValidatorParams(Headers headers) {
    String content = joinValues(headers.values("YY-Android-Internal-Validator"));
    String[] params = content.split(",");
    Map<String, String> map = new LinkedHashMap<>();
    for (String param : params) {
      param = param.trim();
      if (param.isEmpty()) {
        continue;
      }
      String[] keyValue = param.split("=", 2);
      if (keyValue.length == 0) {
        continue;
      }
      String key = keyValue[0];
      if (key.isEmpty()) {
        continue;
      }
      String value = keyValue.length == 1 ? null : keyValue[1];
      map.put(key, value);
    }
    return map;
  }

  private static String joinValues(Iterable<? extends CharSequence> values) {
    StringBuilder builder = new StringBuilder();
    Iterator<? extends CharSequence> it = values.iterator();
    if (it.hasNext()) {
      builder.append(it.next());
    }
    while (it.hasNext()) {
      builder.append(",");
      builder.append(it.next());
    }
    return builder.toString();
  }

  public interface Validator {
    Response validate(@Nullable String param, Request request, Response response) throws IOException;
  }

  private static class JsonCodeValidator implements Validator {
    static final String JSON_CODE = "JsonCode";

    @Override
    public Response validate(@Nullable String param, Request request, Response response) throws IOException {
      // The check runs only for the exact parameter "true". A bare "JsonCode" has a null parameter
      // and so turns the check off, while an absent key defaults to "true".
      if (!"true".equals(param) || !HttpUtils.isJsonResponse(request, response)) {
        return response;
      }
      ResponseBody responseBody = response.body();
      if (responseBody == null) {
        return response;
      }
      // bytes() consumes the body, so a fresh body is built from the same bytes for the caller.
      // Only an explicit false flag fails; a null flag passes.
      byte[] bytes = responseBody.bytes();
      responseBody = ResponseBody.create(responseBody.contentType(), bytes);
      Boolean success = HttpUtils.getSuccessFlag(bytes);
      if (Boolean.FALSE.equals(success)) {
        throw new IOException("JsonCodeValidator: Success is false");
      }
      return response.newBuilder().body(responseBody).build();
    }
  }

  private static class ExpiresValidator implements Validator {
    static final String EXPIRES = "Expires";

    @Override
    public Response validate(@Nullable String maxAge, Request request, Response response) throws IOException {
      // Each failure closes the response before throwing so its body is released. Example: with
      // "60" and a response received 90 s ago, 90000 ms exceeds 60000 ms and the response is
      // rejected.
      if (maxAge == null) {
        response.close();
        throw new IOException("ExpiresValidator: param is null");
      }
      long maxAgeLong;
      try {
        maxAgeLong = Long.parseLong(maxAge);
      } catch (NumberFormatException e) {
        response.close();
        throw new IOException("ExpiresValidator: param is not a long value", e);
      }
      long receivedResponseAtMillis = response.receivedResponseAtMillis();
      long nowMillis = System.currentTimeMillis();
      long duration = nowMillis - receivedResponseAtMillis;
      if (duration > maxAgeLong * 1000L) {
        response.close();
        throw new IOException("ExpiresValidator: response is expired: duration=" + duration + "ms");
      }
      return response;
    }
  }

  public static Response applyValidators(Request request, Response response) throws IOException {
    Map<String, String> map = parseValidatorParams(request.headers());
    if (!map.keySet().contains(JsonCodeValidator.JSON_CODE)) {
      map.put(JsonCodeValidator.JSON_CODE, String.valueOf(true));
    }

    for (Map.Entry<String, String> entry : map.entrySet()) {
      Validator validator = validators.get(entry.getKey());
      if (validator != null) {
        response = validator.validate(entry.getValue(), request, response);
      }
    }
    return response;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    // Only requests carrying the from-cache marker are validated. Network responses pass through
    // unchanged.
    if (request.header("YY-Android-Internal-Request-From-Cache") != null) {
      response = applyValidators(request, response);
    }
    return response;
  }
}

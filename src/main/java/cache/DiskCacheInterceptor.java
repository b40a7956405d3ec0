/*
 * An OkHttp interceptor that answers requests carrying an internal header from a disk cache. For
 * requests marked to be saved, it stores successful responses as their bodies are read. The cache
 * key is the request URL plus an optional suffix taken from a second internal header, which is
 * stripped before the request goes on. Entries are CacheModel objects marshalled through an
 * Android Parcel: CachingResponseBody writes them, and readFromDiskCache turns them back into a
 * Response. When the NetworkClient disables the network disk cache, reads throw and writes are
 * skipped.
 */
package cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import app.disk.DiskCache;
import app.http2.NetworkClient;

import com.seldanix.network.core.interceptor.yycache.CacheModel;
import com.seldanix.network.core.interceptor.yycache.YYCacheException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DiskCacheInterceptor implements Interceptor {
  private NetworkClient diskCache;

  public DiskCacheInterceptor(@NonNull NetworkClient diskCache) {
    this.diskCache = diskCache;
  }

  @NonNull
  private CacheModel parseCacheModel(byte[] bytes) throws YYCacheException {
    CacheModel model;
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0);
    try {
      model = CacheModel.CREATOR.createFromParcel(parcel);
    } catch (Exception e) {
      YYCacheException exception = new YYCacheException("Create from parcel error");
      exception.addSuppressed(e);
      throw exception;
    } finally {
      parcel.recycle();
    }
    if (model.getProtocol() == null) {
      throw new YYCacheException("protocol == null");
    }
    if (model.getCode() < 0) {
      throw new YYCacheException("code < 0: " + model.getCode());
    }
    if (model.getMessage() == null) {
      throw new YYCacheException("message == null");
    }
    if (model.getBody() == null) {
      throw new YYCacheException("content == null");
    }
    return model;
  }

  /**
   * A missing or zero-length entry throws YYCacheException. A corrupt entry is overwritten with an
   * empty array, so the next read fails fast at the emptiness check instead of parsing it again.
   * Headers.of expects the alternating name/value array that headersToArray writes.
   */
  private Response readFromDiskCache(@NonNull Chain chain, String cacheKey) throws IOException {
    byte[] cache = DiskCache.of(diskCache).get(cacheKey);
    if (cache == null || cache.length <= 0) {
      throw new YYCacheException("Disk cache empty, url: " + cacheKey);
    } else {
      CacheModel model;
      Headers headers;

      try {
        model = parseCacheModel(cache);
        headers = Headers.of(model.getHeaders());
      } catch (YYCacheException e) {
        DiskCache.of(diskCache).put(cacheKey, new byte[0]);
        throw e;
      }

      String contentType = headers.get("Content-Type");
      // If there is no Content-Type header, the body is created with a null media type.
      MediaType type = contentType != null ? MediaType.parse(contentType) : null;
      return new Response.Builder()
          .request(chain.request())
          .protocol(model.getProtocol())
          .code(model.getCode())
          .message(model.getMessage())
          .headers(headers)
          .body(ResponseBody.create(type, model.getBody()))
          .sentRequestAtMillis(model.getSentRequestMillis())
          .receivedResponseAtMillis(model.getReceivedResponseMillis())
          .build();
    }
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Response response;
    Request request = chain.request();
    // The key is taken from the URL before any header is removed. It must match the concatenation
    // done in the CachingResponseBody constructor.
    String cacheKey = request.url().toString();

    String customCacheKey = "";
    if (request.header("YY-Android-Internal-Response-Save-To-Cache-Key") != null) {
      customCacheKey = request.header("YY-Android-Internal-Response-Save-To-Cache-Key");
      request = request.newBuilder().removeHeader("YY-Android-Internal-Response-Save-To-Cache-Key").build();
    }

    // Read from disk cache
    if (request.header("YY-Android-Internal-Request-From-Cache") != null) {
      // A cache read never calls chain.proceed, so no network request is made on this path.
      if (diskCache.isDisableNetworkDiskCache()) {
        throw new YYCacheException("Network disk cache disable");
      } else {
        return readFromDiskCache(chain, cacheKey + customCacheKey);
      }
    }

    // Fetch from network
    boolean saveToCache = request.header("YY-Android-Internal-Response-Save-To-Cache") != null;
    if (saveToCache) {
      // The save marker is removed so it is not sent to the server.
      request = request.newBuilder().removeHeader("YY-Android-Internal-Response-Save-To-Cache").build();
    }
    response = chain.proceed(request);
    if (!diskCache.isDisableNetworkDiskCache() && saveToCache) {
      ResponseBody body = response.body();
      // Only successful responses with a body are wrapped. Error responses never reach the cache.
      if (body != null && response.isSuccessful()) {
        response = response.newBuilder().body(new CachingResponseBody(cacheKey, customCacheKey, response)).build();
      }
    }

    return response;
  }

  @SuppressWarnings("NullableProblems")
  class CachingResponseBody extends ResponseBody {
    private final Response response;
    private final ResponseBody body;
    private BufferedSource bufferedSource;
    private final String cacheKey;

    @Override
    public long contentLength() {
      return body.contentLength();
    }

    @Override
    public MediaType contentType() {
      return body.contentType();
    }

    private Source wrapSource(Source source) {
      return new ForwardingSource(source) {
        // Per-source state: totalRead counts bytes delivered so far, cacheStream keeps a full copy
        // of them, and buffer is scratch space.
        long totalRead = 0L;
        ByteArrayOutputStream cacheStream = new ByteArrayOutputStream();
        Buffer buffer = new Buffer();

        @NonNull
        private CacheModel buildCacheModel(Response response, ByteArrayOutputStream content) {
          CacheModel model = new CacheModel();
          model.setProtocol(response.protocol());
          model.setCode(response.code());
          model.setMessage(response.message());
          model.setHeaders(headersToArray(response.headers()));
          model.setSentRequestMillis(response.sentRequestAtMillis());
          model.setReceivedResponseMillis(response.receivedResponseAtMillis());
          model.setBody(content.toByteArray());
          return model;
        }

        private String[] headersToArray(@NonNull Headers headers) {
          String[] array = new String[headers.size() * 2];
          for (int i = 0; i < headers.size(); i++) {
            array[i * 2] = headers.name(i);
            array[i * 2 + 1] = headers.value(i);
          }
          return array;
        }

        @Override
        public long read(@NonNull Buffer sink, long byteCount) throws IOException {
          // Reading into the scratch buffer first lets the same bytes be copied to both the
          // caller's sink and cacheStream.
          long bytesRead = super.read(buffer, byteCount);
          totalRead += (bytesRead != -1) ? bytesRead : 0;
          if (bytesRead != -1) {
            byte[] data = new byte[(int) bytesRead];
            buffer.read(data);
            sink.write(data);
            cacheStream.write(data);
          }

          // Do cache
          if (bytesRead != -1 && totalRead != body.contentLength() && bytesRead >= byteCount) {
            return bytesRead;
          }

          Parcel parcel = Parcel.obtain();
          CacheModel model = buildCacheModel(response, cacheStream);
          model.writeToParcel(parcel, 0);
          DiskCache.of(diskCache).put(cacheKey, parcel.marshall());
          parcel.recycle();
          // Do cache end

          return bytesRead;
        }
      };
    }

    @Override
    public BufferedSource source() {
      if (bufferedSource == null) {
        bufferedSource = Okio.buffer(wrapSource(body.source()));
      }
      return bufferedSource;
    }

    /**
     * The stored key is the URL plus the custom suffix, matching the key that intercept reads
     * with.
     */
    CachingResponseBody(String cacheKey, String customCacheKey, Response response) {
      this.cacheKey = cacheKey + customCacheKey;
      this.response = response;
      this.body = response.body();
    }
  }
}

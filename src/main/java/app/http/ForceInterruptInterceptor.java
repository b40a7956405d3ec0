/*
 * Lets code outside the chain cancel a request in flight. Before proceeding, a true flag is put
 * into the static interruptFlags map under a new id. When the response comes back, the flag is
 * removed. If the entry was already gone or not true, the response is closed, a warning is logged
 * and ForceInterruptException is thrown.
 */
package app.http;

import com.seldanix.network.core.interceptor.ForceInterruptException;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.http2.HttpServiceLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 强制中断
 * <p>
 * 1. 请求返回时若其标记已被外部移除，则关闭响应并抛出 ForceInterruptException
 */
public class ForceInterruptInterceptor implements Interceptor {

    //进行中请求的中断标记
    public static ConcurrentHashMap<Long, Boolean> interruptFlags = new ConcurrentHashMap<>();
    //顺序自增 id
    public static AtomicLong idCounter = new AtomicLong();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String flagName = "YY-Android-Internal-Force-Interrupt-Enable";
        String forceInterruptValue = request.header(flagName);
        boolean needInterrupt;
        // Only the exact value "false" opts out; a missing header or any other value keeps the
        // check on. The header is removed either way.
        if ("false".equals(forceInterruptValue)) {
            needInterrupt = false;
        } else {
            needInterrupt = true;
        }
        Request newRequest = request.newBuilder().removeHeader(flagName).build();
        if (!needInterrupt) {
            return chain.proceed(newRequest);
        }

        long id = idCounter.incrementAndGet();
        interruptFlags.put(id, true);

        Response response;
        try {
            response = chain.proceed(newRequest);
        } catch (IOException e) {
            // The flag is cleared on failure so the map keeps no entries for calls that threw.
            interruptFlags.remove(id);
            throw e;
        }

        Boolean interrupted = interruptFlags.remove(id);
        if (!Boolean.TRUE.equals(interrupted)) {
            //外部强制中断
            response.close();
            HttpServiceLogger.logger.warn("ForceInterruptInterceptor interrupted：%s", newRequest.url().toString());
            throw new ForceInterruptException();
        } else {
            return response;
        }
    }
}

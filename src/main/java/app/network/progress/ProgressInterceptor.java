/*
 * Wraps the outgoing request body and the incoming response body in progress-reporting decorators
 * that share one listener, so both uploads and downloads on a call report to it. intercept
 * rewrites the request first, then proceeds down the chain and wraps whatever response comes back.
 */
package app.network.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    public ProgressListener listener;

    public ProgressInterceptor(@NonNull ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Requests without a body, such as a plain GET, pass through unchanged because there is
     * nothing to count.
     */
    private Request wrapRequest(Request request) {
        if (request.body() != null) {
            Request.Builder builder = request.newBuilder();
            builder.method(request.method(), new ProgressRequestBody(request.body(), listener));
            return builder.build();
        }
        return request;
    }

    public final Response processResponse(Chain chain, Request request) throws IOException {
        Response response = chain.proceed(request);
        if (response.body() != null) {
            Response.Builder builder = response.newBuilder();
            builder.body(new ProgressResponseBody(response.body(), listener));
            return builder.build();
        } else {
            return response;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = wrapRequest(request);

        return processResponse(chain, request);
    }
}

/*
 * Handles each outgoing OkHttp call by attaching headers whose values come from the HttpAssist
 * singleton, including a fresh random request ID and a cookie string built for the host. After the
 * call it passes the server's set-cookie values to HttpAssist for storage and returns a response
 * tagged with local-id and local-log.
 */
package com.zenbedex.http.action;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器，添加请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        //生成请求ID
        String requestId = HttpAssist.getInstance().getRandomId();
        String host = chain.a().a().toString();

        //生成一个新的请求,add header
        Request request = chain.a().f()

                .b("Accept-Language", HttpAssist.getInstance().getAcceptLanguage())
                .b("X-device", HttpAssist.getInstance().getDevice())
                .b("X-product", HttpAssist.getInstance().getProduct())
                .b("Cookie", HttpAssist.getInstance().getCookie(host))
                .b("App-Ver", HttpAssist.getInstance().getVersionName())
                .b("X-requestid", requestId)

                .b();

        // Read before the call so its value can be copied onto the response; an empty or missing
        // value becomes an empty string.
        String oLog = request.a("local-log");

        //获取新请求的response
        Response response = chain.proceed(request);

        //保存cookie
        HttpAssist.getInstance().saveCookies(host, response.f().b("set-cookie"));


        return response.h()
                .a("local-id", requestId)
                .a("local-log", TextUtils.isEmpty(oLog) ? "" : oLog)
                .a();
    }
}

package com.zenbedex.http.action;

import com.google.gson.JsonParseException;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.util.ViewUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Static helpers only. The constructor throws, so even a reflective call cannot create an
 * instance.
 */
public class ActionUtils {

    private ActionUtils() throws IllegalAccessException {
        throw new IllegalAccessException("can not instantiate");
    }

    public static ActionException createHttpActionException(Throwable throwable) {
        return new ActionException(getHttpErrorCode(throwable), throwable);
    }

    /**
     * @param throwable throwable
     * @return actionError
     */
    public static int getErrorCode(Throwable throwable) {
        // An ActionException keeps its code, and known network and parse failures map to fixed
        // codes. Anything else, including null, gets 74665.
        if (throwable instanceof ActionException) {
            return ((ActionException) throwable).getCode();
        } else if (throwable instanceof SocketTimeoutException) {
            return 74565;
        } else if (throwable instanceof UnknownHostException) {
            return 74655;
        } else if (throwable instanceof JsonParseException) {
            return 74635;
        } else {
            return 74665;
        }
    }

    /**
     * 获取Http请求中的错误
     *
     * @param throwable throwable
     * @return error code
     */
    public static int getHttpErrorCode(Throwable throwable) {
        // No network wins over every exception type, including an ActionException carrying an HTTP
        // status.
        if (!ViewUtils.isNetworkAvailable(AppUtils.getContext())) {
            return 74625;
        }
        return getErrorCode(throwable);
    }

    /**
     * create error data
     *
     * @param throwable throwable
     * @param <D>       data type
     * @return data
     */
    public static <D> Data<D> makeHttpErrorData(Throwable throwable) {
        // A null throwable is accepted: the error message is then null and the code comes from
        // getHttpErrorCode.
        int code = getHttpErrorCode(throwable);
        String error = null;
        if (throwable != null) {
            error = throwable.getMessage();
        }
        return new Data<>(code, error);
    }

    /**
     * data is failure
     *
     * @param data data
     * @param <T>  the body type
     * @throws ActionException when failure
     */
    public static <T> void throwIfError(Data<T> data) {
        if (!data.isSuccess()) {
            throw new ActionException(data.code, data.error);
        }
    }

    /**
     * 是否严格的成功
     *
     * @param data data
     * @param <T>  data body type
     * @throws ActionException when failure in true request success case
     */
    public static <T> void throwIfNotStrictSuccess(Data<T> data) {
        // The exception uses the strict code and message, not data.code and data.error.
        if (!data.isStrictSuccess()) {
            throw new ActionException(data.getStrictCode(), data.getStrictMsg());
        }
    }
}

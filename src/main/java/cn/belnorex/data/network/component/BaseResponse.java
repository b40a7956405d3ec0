/*
 * Wraps each reply in its code, message, payload and timestamp. The success checks all rest on the
 * code equal to "0", and the strict check also needs a payload.
 */
package cn.belnorex.data.network.component;

/**
 * Envelope of every NetProviderService reply: {"code": "0", "msg": "...", "data": ...}. The code "0" is success.
 */
public class BaseResponse<T> {

    /**
     * Compared with equals, so a null code, "00" or 0 sent as another string are all failures.
     */
    public static final String SUCCESS_CODE = "0";

    private String code;
    private String msg;
    private T data;
    /**
     * There is no setter, so only a reflective reader such as the JSON parser fills it. It
     * defaults to 0.
     */
    private long timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    /**
     * This check and isBusinessSuccess give the same result as isSuccess.
     */
    public boolean isCodeSuccess() {
        return isSuccess();
    }

    public boolean isBusinessSuccess() {
        return isSuccess();
    }

    /**
     * A "0" code with a null data field counts as a failure here, even though isSuccess is true.
     */
    public boolean isStrictSuccess() {
        return isSuccess() && data != null;
    }
}

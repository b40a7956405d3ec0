package response;

import cn.belnorex.data.network.component.BaseResponse;

/**
 * The business codes of the JSON envelope.
 */
public final class ResponseCodes {

    private ResponseCodes() {
    }

    public static boolean isSuccess(String code) {
        return BaseResponse.SUCCESS_CODE.equals(code);
    }
}

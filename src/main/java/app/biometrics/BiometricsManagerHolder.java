package app.biometrics;

import response.ResponseCodes;

/**
 * Code checks of the encrypted channel.
 */
public final class BiometricsManagerHolder {

    private BiometricsManagerHolder() {
    }

    /**
     * A plain JSON reply on an encrypted channel may carry an error; without a code, or with the success code
     * (whose data should have come encrypted), it is abnormal.
     */
    public static boolean isAbnormalCode(String code) {
        return code == null || ResponseCodes.isSuccess(code);
    }
}

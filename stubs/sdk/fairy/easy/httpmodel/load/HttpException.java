// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): a failed HTTP answer.
package fairy.easy.httpmodel.load;

import java.io.IOException;

public class HttpException extends IOException {
    private final int statusCode;

    public HttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

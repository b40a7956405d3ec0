package ssl;

/**
 * Per-call TLS settings a caller may hand to NetworkClient; the clients keep OkHttp's platform defaults.
 */
public class SslParams {
}

package crypto;

/**
 * The Serialization of a request without a trade authorisation: the trade session's key, as Serialization.create().
 */
public class RequestSerialization extends Serialization {

    public RequestSerialization(String key) {
        super(key);
    }

    public static RequestSerialization create() {
        return new RequestSerialization(sessionKey());
    }
}

package crypto;

/**
 * Mutable pair of two strings; the public fields can be changed directly.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    /** A trade authorisation pair holds the random key first. */
    public String getRndKey() {
        return first;
    }

    /** A trade authorisation pair holds the auth token second. */
    public String getAuth() {
        return second;
    }
}

/*
 * A mutable pair of ints with public fields and matching getters.
 */
package util2;

public class PairHolder {
    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}

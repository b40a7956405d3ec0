/*
 * Describes a character source that reports emptiness, reversal and two length values.
 */
package chars;

public interface CharSource {
    boolean isEmpty();

    boolean isReversed();

    int length();

    int getLength();
}

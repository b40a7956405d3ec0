/*
 * Adds the two ints in call order to the sorted pair: (7, 2) gives rawFirst 7, min 2.
 */
package geometry2;

public class ReversedIntPair extends OrderedIntPair {
  public final int rawFirst;
  public final int rawSecond;

  public ReversedIntPair(int first, int second) {
    super(first, second);
    this.rawFirst = first;
    this.rawSecond = second;
  }

  public int getSecond() {
    return rawSecond;
  }

  public int getFirst() {
    return rawFirst;
  }
}

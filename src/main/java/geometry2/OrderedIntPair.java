/*
 * Sorts two ints on construction into max and min; (4, 9) gives max 9, min 4.
 */
package geometry2;

public class OrderedIntPair {
  public final int max;
  public final int min;

  public OrderedIntPair(int dividend, int divisor) {
    this.max = Math.max(dividend, divisor);
    this.min = Math.min(dividend, divisor);
  }

  public int getMax() {
    return max;
  }

  public int getMin() {
    return min;
  }
}

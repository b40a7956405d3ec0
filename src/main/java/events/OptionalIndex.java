/*
 * Wraps an int index, treating -1 as absent in isPresent.
 */
package events;

public class OptionalIndex {
  public final int value;

  public OptionalIndex(int assumedValue) {
    this.value = assumedValue;
  }

  public boolean isPresent() {
    return value != -1;
  }
}

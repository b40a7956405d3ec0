/*
 * Declares an empty class with no fields or methods.
 */
package buffer;

public class Defaults {
}

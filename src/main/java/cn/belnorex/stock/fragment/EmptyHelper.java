/*
 * Declares a final class with one static method, placeholder, whose body is empty.
 */
package cn.belnorex.stock.fragment;

public final class EmptyHelper {
  public static void placeholder(){

  }
}

/*
 * Declares an empty final class with no fields or methods.
 */
package cn.belnorex.ui.core;

public final class EmptyHolderY {
}

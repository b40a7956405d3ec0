/*
 * Holds one dimension resource identifier as an integer constant.
 */
package app.res;

public final class DimenIds {
	public static final int spinnerSize = 2131165380;
}

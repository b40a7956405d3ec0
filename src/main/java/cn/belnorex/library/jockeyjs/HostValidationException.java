/*
 * Checked exception type that adds only a fixed serialization id.
 */
package cn.belnorex.library.jockeyjs;

public class HostValidationException extends Exception {
    private static final long serialVersionUID = -8710370824869565715L;
}

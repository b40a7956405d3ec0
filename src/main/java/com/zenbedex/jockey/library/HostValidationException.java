/*
 * Checked exception type that adds nothing beyond a serial version id.
 */
package com.zenbedex.jockey.library;

public class HostValidationException extends Exception {
    private static final long serialVersionUID = -8710370824869565715L;
}

/*
 * Marks a failure as an ActionException that carries only a message string.
 */
package com.zenbedex.http.base;

import com.zenbedex.http.action.ActionException;

public class CryptoException extends ActionException {
    public CryptoException(String message) {
        super(message);
    }
}

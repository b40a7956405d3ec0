/*
 * Checked throwable for rejected share parameters, with one fixed message.
 */
package cn.belnorex.share.core.exception;

public class IllegalShareParamsException extends Throwable {

    public IllegalShareParamsException() {
        super("Illegal shareParams");
    }
}

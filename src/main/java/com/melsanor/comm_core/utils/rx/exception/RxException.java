/*
 * A checked exception that wraps another throwable, giving subscribers a single error type.
 */
package com.melsanor.comm_core.utils.rx.exception;

public class RxException extends Exception {

    public RxException(Throwable cause) {
        super(cause);
    }
}

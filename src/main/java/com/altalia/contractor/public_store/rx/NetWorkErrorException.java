/*
 * Checked exception with the four standard constructors; handleException maps it to METHOD_ERROR
 * with a no-network message.
 */
package com.altalia.contractor.public_store.rx;

public class NetWorkErrorException extends Exception {
    public NetWorkErrorException() {
        super();
    }

    public NetWorkErrorException(String message) {
        super(message);
    }

    public NetWorkErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetWorkErrorException(Throwable cause) {
        super(cause);
    }
}

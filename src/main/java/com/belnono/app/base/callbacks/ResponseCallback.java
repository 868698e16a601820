/*
 * One callback type carries every API answer, so a caller handles success and failure in a single
 * method.
 */
package com.belnono.app.base.callbacks;

/**
 * The answer of one request, delivered on the main thread: the result (null on failure), whether
 * the request succeeded, and the server's message.
 */
public interface ResponseCallback<T> {
    void onResult(T result, boolean success, String message);
}

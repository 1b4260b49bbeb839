/*
 * Unchecked exception; the no-argument constructor prints its own stack trace when created.
 */
package app.core;

public final class AppException extends RuntimeException {
    public AppException() {
        printStackTrace();
    }

    public AppException(String message) {
        super(message);
    }
}

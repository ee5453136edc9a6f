/*
 * UiState that carries the exception a failed operation produced.
 */
package ai.prinolix.background.ui.utils;

public final class ExceptionResult extends UiState {

    public final Exception exception;

    public ExceptionResult(Exception exception) {
        this.exception = exception;
    }
}

package com.fenterex.app.librarycore.http;

/**
 * A request the server refused: its error code and message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Wraps one server answer: a success flag, an error code and message, the typed result, and a page
 * for list answers, as plain fields without logic.
 */
package com.zx.zxjy.http;

import com.fenterex.app.librarycore.http.Page;

/**
 * The server's answer: success, error code and message, the result and, for lists, the page.
 */
public class ApiResponse<T> {
    private boolean success;
    private int errorCode;
    private String errorMessage;
    private T result;
    /**
     * Null for answers that carry no page.
     */
    private Page page;

    /**
     * Named success() rather than isSuccess(); it reads false until set, so an unset answer counts
     * as failed.
     */
    public boolean success() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

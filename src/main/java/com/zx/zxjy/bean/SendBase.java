package com.zx.zxjy.bean;

import com.fenterex.app.librarycore.http.Page;

/**
 * The body of every request: its parameter and, for lists, the page asked for.
 */
public class SendBase<T> {
    private T param;
    private Page page;

    public SendBase() {
    }

    public SendBase(T param) {
        this.param = param;
    }

    public SendBase(T param, Page page) {
        this.param = param;
        this.page = page;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

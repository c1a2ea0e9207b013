package com.tianhuaedu.app.common.bean.event;

/**
 * An event of the question-bank screens, sent on the app's bus under its code.
 */
public class EventMsg {
    public int code;
    public Object obj;
    public Object arg;

    public EventMsg(int code, Object obj) {
        this.code = code;
        this.obj = obj;
    }

    public EventMsg(int code, Object obj, Object arg) {
        this(code, obj);
        this.arg = arg;
    }
}

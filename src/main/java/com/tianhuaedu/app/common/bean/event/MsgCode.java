package com.tianhuaedu.app.common.bean.event;

/**
 * Codes of the EventMsg events.
 */
public class MsgCode {
    /** A question was answered; obj the question id. */
    public static final int EXAM_ANSWER_SUCCESS = 4102;
    /** Answered count of a paper changed; obj the paper id, arg the count. */
    public static final int EXAM_UPDATE_PROGRESS = 4103;
    /** A question was picked on the answer card; obj its index. */
    public static final int EXAM_SELECT_ANSWER_CARD = 4104;
}

package com.zx.zxjy.common;

/**
 * Kinds of lesson video: 1 live, 2 recorded (the codes of a study record's videoType).
 */
public enum VideoType {
    LIVE(1), VIDEO(2);

    private final int value;

    VideoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package com.zx.zxjy.bean;

/**
 * One feedback of the account: what was written (description) and the reply (advice).
 */
public class Freedback {
    private String description;
    private String advice;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}

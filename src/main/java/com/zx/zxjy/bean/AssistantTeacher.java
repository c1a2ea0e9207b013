/*
 * Carries four strings about one teacher through plain getters and setters; nothing is checked or
 * derived, and any field left unset reads null.
 */
package com.zx.zxjy.bean;

/**
 * A teacher of a live room (assistant or service teacher).
 */
public class AssistantTeacher {
    /**
     * accountId is the only identifier here, but the class defines no equals or hashCode, so two
     * instances with the same accountId are different objects to collections.
     */
    private String accountId;
    private String nickName;
    private String avatar;
    private String label;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

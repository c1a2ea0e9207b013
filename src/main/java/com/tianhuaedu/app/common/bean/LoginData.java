/*
 * A plain holder for the account's fields, with a getter and a setter for each; it only stores
 * what it is given and derives nothing.
 */
package com.tianhuaedu.app.common.bean;

/**
 * The logged-in account as the server gives it at login.
 */
public class LoginData {
    /**
     * ActivityChat passes this id as the user name in the chat client's token login.
     */
    private String id;
    private String userName;
    private String phone;
    private String password;
    private String nickName;
    private String avatar;
    private String trueName;
    /**
     * The chat client's login token, which ActivityChat sends with the account id when the client
     * is not yet logged in.
     */
    private String imToken;
    private String platformId;
    /**
     * A bare int with no named values in this class, and 0 until it is set.
     */
    private int loginType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}

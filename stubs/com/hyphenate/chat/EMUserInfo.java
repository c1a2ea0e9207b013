// Stand-in for the Easemob chat SDK's EMUserInfo (com.hyphenate.chat): a user's profile.
package com.hyphenate.chat;

public class EMUserInfo {
    String userId;
    String nickname;
    String avatarUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}

/*
 * Holds four values fixed by the constructor, with getters and no setters; isLoggedIn reads only
 * userType, so a non-empty userId with type 0 still counts as logged out.
 */
package com.duowan.game5253.login;

/**
 * The signed-in user as the app keeps it. An empty one (no user id, type 0) means logged out.
 */
public class LoginInfo {
    private String userId;
    private String userName;
    private String userAvatar;
    private int userType;

    public LoginInfo() {
        this("", "", "", 0);
    }

    public LoginInfo(String userId, String userName, String userAvatar, int userType) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isLoggedIn() {
        // Any non-zero type, negative ones too, counts as logged in.
        return userType != 0;
    }
}

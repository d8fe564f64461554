/*
 * Data holder for a user parsed from server JSON. Only state and groupId have setters, so local
 * code can mark the user frozen or give them a room without reloading the user.
 */
package com.belnorex.miyu.model;

/**
 * The logged-in user, as the server sends it (Gson fields). State 2 means frozen; a null or 0
 * group id means the user has no room.
 */
public class UserModel {

    private long userId;
    private String nickname;
    private String face;
    private int sex;
    private int state;
    private boolean real;
    /**
     * A boxed Long, so a missing group id stays null instead of becoming 0.
     */
    private Long groupId;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isReal() {
        return real;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}

/*
 * Plain data holder for one user as the API returns it. It has no setters or constructor, so its
 * fields can only be filled reflectively, as Gson does. sex is an Integer so it can stay null when
 * absent.
 */
package com.nlf.newbase.entity;

public class VC_UserEntity {

    private long userId;
    private String face;
    private String nick;
    // 1 男, 2 女
    private Integer sex;
    // birthday, seconds
    private long birth;
    private int age;
    private String sign;

    public long getUserId() {
        return userId;
    }

    public String getFace() {
        return face;
    }

    public String getNick() {
        return nick;
    }

    public Integer getSex() {
        return sex;
    }

    public long getBirth() {
        return birth;
    }

    public int getAge() {
        return age;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Read-only author data. sex is a boxed Integer, so it can be null, and callers must check before
 * unboxing.
 */
package com.nlf.newbase.entity;

import java.io.Serializable;

/**
 * The author of a circle post.
 */
public class MM_UserEntity implements Serializable {

    private String face;
    private String nick;
    private Integer sex;

    public String getFace() {
        return face;
    }

    public String getNick() {
        return nick;
    }

    public Integer getSex() {
        return sex;
    }
}

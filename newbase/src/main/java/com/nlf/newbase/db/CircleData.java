/*
 * A greenDAO entity for one circle post. It holds the author's head photo, name and sex as copied
 * into the post, the post text, up to two photos, whether it is liked, and a key that links it to
 * its comments. Values are stored and returned unchanged by the constructor and accessors. The
 * no-argument constructor leaves the primitive fields at their defaults: sex is 0 and is_like is
 * false.
 */
package com.nlf.newbase.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CircleData {

    /**
     * A null id marks a post that has not been inserted yet; autoincrement lets SQLite assign the
     * id on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A string id kept apart from the local numeric row key.
     */
    private String circle_id;
    private String head_photo;
    private String name;
    /**
     * A primitive, so it is never null; when the post is built without it, it stays 0.
     */
    private byte sex;
    // post text
    private String context;
    private String photo_one;
    private String photo_two;
    /**
     * Also a primitive, so it defaults to false and never holds a missing value.
     */
    private boolean is_like;
    // links the post to its comments
    private String comment_key;

    /**
     * Argument order follows the field order, from id to comment_key.
     */
    public CircleData(Long id, String circle_id, String head_photo, String name, byte sex, String context, String photo_one, String photo_two, boolean is_like, String comment_key) {
        this.id = id;
        this.circle_id = circle_id;
        this.head_photo = head_photo;
        this.name = name;
        this.sex = sex;
        this.context = context;
        this.photo_one = photo_one;
        this.photo_two = photo_two;
        this.is_like = is_like;
        this.comment_key = comment_key;
    }

    public CircleData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPhoto_one() {
        return photo_one;
    }

    public void setPhoto_one(String photo_one) {
        this.photo_one = photo_one;
    }

    public String getPhoto_two() {
        return photo_two;
    }

    public void setPhoto_two(String photo_two) {
        this.photo_two = photo_two;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getComment_key() {
        return comment_key;
    }

    public void setComment_key(String comment_key) {
        this.comment_key = comment_key;
    }
}

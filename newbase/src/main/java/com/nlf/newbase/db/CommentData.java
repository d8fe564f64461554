package com.nlf.newbase.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CommentData {

    @Id(autoincrement = true)
    private Long id;
    // 回复给，被回复人的名字
    private String to_user_name;
    // 回复的用户名字
    private String user_name;
    // 回复的用户头像
    private String user_head_photo;
    private String comment_key;
    // 评论
    private String comment;

    @Generated(hash = 765448367)
    public CommentData(Long id, String to_user_name, String user_name,
            String user_head_photo, String comment_key, String comment) {
        this.id = id;
        this.to_user_name = to_user_name;
        this.user_name = user_name;
        this.user_head_photo = user_head_photo;
        this.comment_key = comment_key;
        this.comment = comment;
    }

    @Generated(hash = 1054466899)
    public CommentData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head_photo() {
        return user_head_photo;
    }

    public void setUser_head_photo(String user_head_photo) {
        this.user_head_photo = user_head_photo;
    }

    public String getComment_key() {
        return comment_key;
    }

    public void setComment_key(String comment_key) {
        this.comment_key = comment_key;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

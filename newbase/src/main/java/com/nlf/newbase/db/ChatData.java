package com.nlf.newbase.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChatData {
    @Id(autoincrement = true)
    private Long id;
    private String toUserNamePhone;
    // 名字
    private String toUserName;
    // 头像
    private String toUserHeadPhoto;
    private String UserName;
    private String UserHeadPhoto;
    private String messageType;
    // 消息内容
    private String context;
    // 是否是自己发出的消息 true:自己
    private boolean isSend;

    @Generated(hash = 339132830)
    public ChatData(Long id, String toUserNamePhone, String toUserName,
                    String toUserHeadPhoto, String UserName, String UserHeadPhoto,
                    String messageType, String context, boolean isSend) {
        this.id = id;
        this.toUserNamePhone = toUserNamePhone;
        this.toUserName = toUserName;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.UserName = UserName;
        this.UserHeadPhoto = UserHeadPhoto;
        this.messageType = messageType;
        this.context = context;
        this.isSend = isSend;
    }

    @Generated(hash = 1732581607)
    public ChatData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToUserNamePhone() {
        return toUserNamePhone;
    }

    public void setToUserNamePhone(String toUserNamePhone) {
        this.toUserNamePhone = toUserNamePhone;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHeadPhoto() {
        return toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserHeadPhoto() {
        return UserHeadPhoto;
    }

    public void setUserHeadPhoto(String UserHeadPhoto) {
        this.UserHeadPhoto = UserHeadPhoto;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public boolean getIsSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}

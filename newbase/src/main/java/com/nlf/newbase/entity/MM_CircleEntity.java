/*
 * Serializable record for one circle post: its id, the author's userId, text content and a
 * resource type. Like and comment counts are kept twice, as numbers and as display strings, and
 * the two forms are never kept in step; each setter touches only its own field. The level is a
 * nullable Integer with a description string. Time is held both as a string and as the raw
 * createTime long.
 */
package com.nlf.newbase.entity;

import java.io.Serializable;

/**
 * Java serialization writes all fields, so instances can be passed between components as a whole.
 */
public class MM_CircleEntity implements Serializable {

    private long id;
    private long userId;
    private String content;
    /**
     * Stored as a raw int with no range check.
     */
    private int resourceType;
    /**
     * setLikes does not update likesStr, so both must be set for the number and the text to agree.
     */
    private long likes;//点赞数
    private String likesStr;//点赞数
    /**
     * Same as the like counts: comments and commentsStr change independently.
     */
    private long comments;//评论数
    private String commentsStr;//评论数
    /**
     * Boxed Integer, so it may be null; unboxing getCircleLevel() into an int would then throw
     * NullPointerException.
     */
    private Integer circleLevel;//圈子等级
    private String circleLevelDesc;//圈子等级详细描述
    /**
     * Independent of createTime; neither setter derives one from the other.
     */
    private String timeStr;//时间字符串
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getCircleLevel() {
        return circleLevel;
    }

    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

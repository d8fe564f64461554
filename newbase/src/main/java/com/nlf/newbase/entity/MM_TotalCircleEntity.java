/*
 * Groups one post's user, circle, topic and resource list into one Serializable unit. Serializing
 * an instance also writes each referenced object, so those types must be serializable too. The
 * getters return the stored references and list directly, so changing them changes this object.
 */
package com.nlf.newbase.entity;

import java.io.Serializable;
import java.util.List;

public class MM_TotalCircleEntity implements Serializable {

   private MM_UserEntity userVo;
   private MM_CircleEntity circleVo;
   private MM_TopicEntity topicVo;
   private List<MM_CircleResourceEntity> circleResourceVos;


    public MM_UserEntity getUserVo() {
        return userVo;
    }

    /**
     * Takes a single user even though the parameter name is plural.
     */
    public void setUserVo(MM_UserEntity userVos) {
        this.userVo = userVos;
    }

    public MM_CircleEntity getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(MM_CircleEntity circleVo) {
        this.circleVo = circleVo;
    }

    public MM_TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(MM_TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    /**
     * Null until set; an empty list and no list are distinct states.
     */
    public List<MM_CircleResourceEntity> getCircleResourceVos() {
        return circleResourceVos;
    }

    public void setCircleResourceVos(List<MM_CircleResourceEntity> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }
}

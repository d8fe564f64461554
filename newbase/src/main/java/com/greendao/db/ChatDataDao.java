package com.greendao.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.ChatData;

/**
 * DAO for table "CHAT_DATA".
 */
public class ChatDataDao extends BaseDao<ChatData> {

    public static final String TABLENAME = "CHAT_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToUserNamePhone = new Property(1, String.class, "toUserNamePhone", false, "TO_USER_NAME_PHONE");
        public final static Property ToUserName = new Property(2, String.class, "toUserName", false, "TO_USER_NAME");
        public final static Property ToUserHeadPhoto = new Property(3, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property UserName = new Property(4, String.class, "UserName", false, "USER_NAME");
        public final static Property UserHeadPhoto = new Property(5, String.class, "UserHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property MessageType = new Property(6, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Context = new Property(7, String.class, "context", false, "CONTEXT");
        public final static Property IsSend = new Property(8, boolean.class, "isSend", false, "IS_SEND");
    }

    public ChatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ChatData.class);
    }
}

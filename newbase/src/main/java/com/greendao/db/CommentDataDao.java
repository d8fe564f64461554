package com.greendao.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.CommentData;

/**
 * DAO for table "COMMENT_DATA".
 */
public class CommentDataDao extends BaseDao<CommentData> {

    public static final String TABLENAME = "COMMENT_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property To_user_name = new Property(1, String.class, "to_user_name", false, "TO_USER_NAME");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property User_head_photo = new Property(3, String.class, "user_head_photo", false, "USER_HEAD_PHOTO");
        public final static Property Comment_key = new Property(4, String.class, "comment_key", false, "COMMENT_KEY");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
    }

    public CommentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, CommentData.class);
    }
}

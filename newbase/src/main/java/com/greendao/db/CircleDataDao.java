package com.greendao.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.CircleData;

/**
 * DAO for table "CIRCLE_DATA".
 */
public class CircleDataDao extends BaseDao<CircleData> {

    public static final String TABLENAME = "CIRCLE_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Circle_id = new Property(1, String.class, "circle_id", false, "CIRCLE_ID");
        public final static Property Head_photo = new Property(2, String.class, "head_photo", false, "HEAD_PHOTO");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(4, byte.class, "sex", false, "SEX");
        public final static Property Context = new Property(5, String.class, "context", false, "CONTEXT");
        public final static Property Photo_one = new Property(6, String.class, "photo_one", false, "PHOTO_ONE");
        public final static Property Photo_two = new Property(7, String.class, "photo_two", false, "PHOTO_TWO");
        public final static Property Is_like = new Property(8, boolean.class, "is_like", false, "IS_LIKE");
        public final static Property Comment_key = new Property(9, String.class, "comment_key", false, "COMMENT_KEY");
    }

    public CircleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, CircleData.class);
    }
}

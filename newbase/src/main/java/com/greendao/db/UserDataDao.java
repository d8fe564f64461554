package com.greendao.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.UserData;

/**
 * DAO for table "USER_DATA".
 */
public class UserDataDao extends BaseDao<UserData> {

    public static final String TABLENAME = "USER_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone_number = new Property(1, String.class, "phone_number", false, "PHONE_NUMBER");
        public final static Property Head_photo = new Property(2, String.class, "head_photo", false, "HEAD_PHOTO");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(4, byte.class, "sex", false, "SEX");
        public final static Property Birth = new Property(5, long.class, "birth", false, "BIRTH");
        public final static Property Age = new Property(6, int.class, "age", false, "AGE");
        public final static Property Job = new Property(7, String.class, "job", false, "JOB");
        public final static Property Album_one = new Property(8, String.class, "album_one", false, "ALBUM_ONE");
        public final static Property Album_two = new Property(9, String.class, "album_two", false, "ALBUM_TWO");
        public final static Property Signature = new Property(10, String.class, "signature", false, "SIGNATURE");
        public final static Property Is_follow = new Property(11, boolean.class, "is_follow", false, "IS_FOLLOW");
    }

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, UserData.class);
    }
}

/*
 * Maps UserData profiles to the USER_DATA table using the same AbstractDao hooks and the same
 * column-order contract as the question table. Unlike that table, it mixes nullable text columns
 * with four NOT NULL integer columns: sex, birth, age and is_follow. These four back primitive
 * Java fields, so they are always bound and always read without a null check. The boolean
 * is_follow is stored as 0 or 1. The byte sex is stored as an integer and narrowed back to a byte
 * when read.
 */
package com.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.UserData;

/** DAO for table "USER_DATA", in the form greenDAO's generator writes. */
public class UserDataDao extends AbstractDao<UserData, Long> {

    public static final String TABLENAME = "USER_DATA";

    /**
     * A primitive type here (byte, long, int, boolean) marks a column that cannot hold null,
     * matching the NOT NULL clauses in createTable.
     */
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

    public UserDataDao(DaoConfig config) {
        super(config);
    }

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns mirror the primitive fields; any insert that leaves SEX, BIRTH, AGE
        // or IS_FOLLOW unset is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PHONE_NUMBER\" TEXT," +
                "\"HEAD_PHOTO\" TEXT," +
                "\"NAME\" TEXT," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"BIRTH\" INTEGER NOT NULL ," +
                "\"AGE\" INTEGER NOT NULL ," +
                "\"JOB\" TEXT," +
                "\"ALBUM_ONE\" TEXT," +
                "\"ALBUM_TWO\" TEXT," +
                "\"SIGNATURE\" TEXT," +
                "\"IS_FOLLOW\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // Needed because the text fields are skipped when null; clearing makes them NULL instead
        // of leftovers from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone_number = entity.getPhone_number();
        if (phone_number != null) {
            stmt.bindString(2, phone_number);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(3, head_photo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // The primitive fields cannot be null, so they are bound without a check; the byte sex
        // widens to long unchanged, so 2 is stored as 2.
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getBirth());
        stmt.bindLong(7, entity.getAge());

        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(8, job);
        }

        String album_one = entity.getAlbum_one();
        if (album_one != null) {
            stmt.bindString(9, album_one);
        }

        String album_two = entity.getAlbum_two();
        if (album_two != null) {
            stmt.bindString(10, album_two);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(11, signature);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(12, entity.getIs_follow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // The primitive columns are read without isNull because NOT NULL guarantees a value. Sex
        // is read as a short and cast to byte, so a stored 300 would come back as 44. For
        // IS_FOLLOW, any non-zero value reads as true, so a stored 2 also counts as followed.
        UserData entity = new UserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            (byte) cursor.getShort(offset + 4),
            cursor.getLong(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getShort(offset + 11) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Refreshes an existing object in place, following the same column order and conversions
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone_number(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHead_photo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The same narrowing as above: only the low 8 bits of the stored value survive.
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setBirth(cursor.getLong(offset + 5));
        entity.setAge(cursor.getInt(offset + 6));
        entity.setJob(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlbum_one(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlbum_two(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSignature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero value counts as true, matching the 1 or 0 written by bindValues.
        entity.setIs_follow(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // Gives the entity its key after insert: rowId 12 makes getId() return 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserData entity) {
        // The entity must not be null here; a null id marks a profile that has not been inserted
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

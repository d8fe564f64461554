/*
 * Maps CircleData objects to the CIRCLE_DATA table with the same structure as the other DAOs: a
 * schema builder, statement binding, cursor reading and key handling on the autoincrement _id. Two
 * columns are primitives, so they are NOT NULL and always bound: SEX, a byte stored as an integer,
 * and IS_LIKE, a boolean stored as 0 or 1. The other eight non-key columns are nullable text.
 * Column positions in Properties, CREATE TABLE, the binds and the cursor reads must all stay in
 * step.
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

import com.nlf.newbase.db.CircleData;

/** DAO for table "CIRCLE_DATA", in the form greenDAO's generator writes. */
public class CircleDataDao extends AbstractDao<CircleData, Long> {

    public static final String TABLENAME = "CIRCLE_DATA";

    /**
     * Ordinals 0 to 9 are the cursor offsets, and bind indexes are those ordinals plus one; SEX at
     * 4 and IS_LIKE at 8 are the primitive columns.
     */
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

    public CircleDataDao(DaoConfig config) {
        super(config);
    }

    public CircleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing true makes repeated creation a no-op on an existing table rather than an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEX and IS_LIKE are NOT NULL because their fields are primitives with no null value;
        // COMMENT_KEY is the last column, at bind index 10.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CIRCLE_ID\" TEXT," +
                "\"HEAD_PHOTO\" TEXT," +
                "\"NAME\" TEXT," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"CONTEXT\" TEXT," +
                "\"PHOTO_ONE\" TEXT," +
                "\"PHOTO_TWO\" TEXT," +
                "\"IS_LIKE\" INTEGER NOT NULL ," +
                "\"COMMENT_KEY\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleData entity) {
        // Clearing is needed because null text fields are left unbound; without it a reused
        // statement would keep the previous entity's strings.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }

        String circle_id = entity.getCircle_id();
        if (circle_id != null) {
            stmt.bindString(2, circle_id);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(3, head_photo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // The byte is widened to a long and always bound, e.g. sex 1 stores 1.
        stmt.bindLong(5, entity.getSex());

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(6, context);
        }

        String photo_one = entity.getPhoto_one();
        if (photo_one != null) {
            stmt.bindString(7, photo_one);
        }

        String photo_two = entity.getPhoto_two();
        if (photo_two != null) {
            stmt.bindString(8, photo_two);
        }
        // Stored as 1 or 0 and always bound, matching the NOT NULL column.
        stmt.bindLong(9, entity.getIs_like() ? 1L: 0L);

        String comment_key = entity.getComment_key();
        if (comment_key != null) {
            stmt.bindString(10, comment_key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleData entity) {
        // Wraps the platform statement so both overloads bind the same way.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CircleData readEntity(Cursor cursor, int offset) {
        // SEX has no null check because the column is NOT NULL; it is read as a short and narrowed
        // to a byte, so a stored 300 would come back as 44, while values from -128 to 127
        // round-trip unchanged.
        CircleData entity = new CircleData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            (byte) cursor.getShort(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getShort(offset + 8) != 0,
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CircleData entity, int offset) {
        // Updates an existing object field by field, with the same narrowing of SEX and the same
        // nonzero test for IS_LIKE as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHead_photo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setContext(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto_one(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoto_two(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_like(cursor.getShort(offset + 8) != 0);
        entity.setComment_key(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(CircleData entity, long rowId) {
        // Stores the rowId from the insert as the entity's id for later key lookups.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CircleData entity) {
        // Null in gives null out; hasKey does not accept null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CircleData entity) {
        // True only once an id is set by an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entities as mutable, so greenDAO can set the key on the object after an
        // insert.
        return true;
    }
}

/*
 * Maps CommentData objects to the COMMENT_DATA table: schema creation and removal, statement
 * binding and cursor reading, keyed by the autoincrement _id. Every non-key column is nullable
 * text and none is a primitive, so an entity whose fields are all null still saves as a row of
 * NULLs. Column positions in Properties, CREATE TABLE, the bind indexes and the cursor offsets
 * must stay aligned.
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

import com.nlf.newbase.db.CommentData;

/** DAO for table "COMMENT_DATA", in the form greenDAO's generator writes. */
public class CommentDataDao extends AbstractDao<CommentData, Long> {

    public static final String TABLENAME = "COMMENT_DATA";

    /**
     * Ordinals 0 to 5 give the cursor offsets; each bind index is the ordinal plus one.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property To_user_name = new Property(1, String.class, "to_user_name", false, "TO_USER_NAME");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property User_head_photo = new Property(3, String.class, "user_head_photo", false, "USER_HEAD_PHOTO");
        public final static Property Comment_key = new Property(4, String.class, "comment_key", false, "COMMENT_KEY");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
    }

    public CommentDataDao(DaoConfig config) {
        super(config);
    }

    public CommentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true an existing table is left alone instead of causing an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides the key has a NOT NULL constraint, so every field may be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TO_USER_NAME\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"USER_HEAD_PHOTO\" TEXT," +
                "\"COMMENT_KEY\" TEXT," +
                "\"COMMENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentData entity) {
        // Every field below is skipped when null, so clearing is what keeps a reused statement
        // from carrying over the last entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id inserts NULL into the primary key, letting SQLite choose the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String to_user_name = entity.getTo_user_name();
        if (to_user_name != null) {
            stmt.bindString(2, to_user_name);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String user_head_photo = entity.getUser_head_photo();
        if (user_head_photo != null) {
            stmt.bindString(4, user_head_photo);
        }

        String comment_key = entity.getComment_key();
        if (comment_key != null) {
            stmt.bindString(5, comment_key);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentData entity) {
        // Wraps the platform statement and delegates so there is one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0, the first column of this entity in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentData readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each null check keeps SQL NULL as Java null.
        CommentData entity = new CommentData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentData entity, int offset) {
        // Refreshes an existing object in place using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTo_user_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_head_photo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComment_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentData entity, long rowId) {
        // Writes the inserted rowId into the entity so it can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentData entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentData entity) {
        // True only after an id has been assigned; a null entity would throw here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write the generated key back into the entity object after an insert.
        return true;
    }
}

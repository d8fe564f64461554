/*
 * Maps ChatData objects to the CHAT_DATA SQLite table through greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity into an insert or update statement, and the
 * readKey and readEntity methods turn a cursor row back into an object. Four orders must agree:
 * the ordinals in Properties, the column order in CREATE TABLE, the bind indexes (ordinal plus
 * one) and the cursor offsets. The key is the autoincrement _id; an entity saved with a null id
 * gets the new rowId written back into it.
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

import com.nlf.newbase.db.ChatData;

/** DAO for table "CHAT_DATA", in the form greenDAO's generator writes. */
public class ChatDataDao extends AbstractDao<ChatData, Long> {

    public static final String TABLENAME = "CHAT_DATA";

    /**
     * Each ordinal is the column's zero-based position, and each column name matches CREATE TABLE;
     * the entity property names UserName and UserHeadPhoto keep their capital U.
     */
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

    public ChatDataDao(DaoConfig config) {
        super(config);
    }

    public ChatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "CHAT_DATA", so
     * running it on an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_SEND is the only NOT NULL column and stores the boolean as 0 or 1; every text column
        // may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TO_USER_NAME_PHONE\" TEXT," +
                "\"TO_USER_NAME\" TEXT," +
                "\"TO_USER_HEAD_PHOTO\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"USER_HEAD_PHOTO\" TEXT," +
                "\"MESSAGE_TYPE\" TEXT," +
                "\"CONTEXT\" TEXT," +
                "\"IS_SEND\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatData entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so clearing
        // first is what turns them into NULL instead of leaving the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound stores NULL into the INTEGER PRIMARY KEY, so SQLite assigns the next
        // rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String toUserNamePhone = entity.getToUserNamePhone();
        if (toUserNamePhone != null) {
            stmt.bindString(2, toUserNamePhone);
        }

        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(3, toUserName);
        }

        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(4, toUserHeadPhoto);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(5, UserName);
        }

        String UserHeadPhoto = entity.getUserHeadPhoto();
        if (UserHeadPhoto != null) {
            stmt.bindString(6, UserHeadPhoto);
        }

        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(7, messageType);
        }

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(8, context);
        }
        // Always bound, as 1 or 0, because the primitive boolean cannot be null and the column is
        // NOT NULL.
        stmt.bindLong(9, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatData entity) {
        // The platform statement is wrapped so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row, so the key is read at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatData readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; each null check keeps SQL NULL as Java null rather than 0
        // or an empty string, and IS_SEND at offset + 8 becomes true for any nonzero value.
        ChatData entity = new ChatData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getShort(offset + 8) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatData entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToUserNamePhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUserHeadPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserHeadPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContext(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSend(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatData entity, long rowId) {
        // The new rowId becomes the entity's id, so later updates and deletes can find the row by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatData entity) {
        // A null entity yields a null key instead of throwing; hasKey below does dereference its
        // argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatData entity) {
        // True once the id is set, that is after an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entities are mutable, so it may write the new key into
        // the object after an insert.
        return true;
    }
}

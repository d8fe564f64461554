/*
 * Maps QuestionData objects to rows of the QUESTION_DATA table through the hooks that greenDAO's
 * AbstractDao calls for every insert, update, load and delete. createTable and dropTable add and
 * remove the table. bindValues writes one entity into a prepared statement, and the two readEntity
 * methods turn a cursor row back into an entity. Column order is the contract that ties these
 * together: the Property ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus
 * one) and the cursor offsets must all agree. Adding or moving a column therefore means changing
 * all four together. The key is the nullable Long id, which SQLite fills in on insert.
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

import com.nlf.newbase.db.QuestionData;

/** DAO for table "QUESTION_DATA", in the form greenDAO's generator writes. */
public class QuestionDataDao extends AbstractDao<QuestionData, Long> {

    public static final String TABLENAME = "QUESTION_DATA";

    /**
     * Each ordinal is the column's position in the cursor row, and the bind index is that ordinal
     * plus one, so Answer_two (ordinal 3) is bound at 4 and read at offset + 3; the true flag on
     * Id marks the primary key column "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer_one = new Property(2, String.class, "answer_one", false, "ANSWER_ONE");
        public final static Property Answer_two = new Property(3, String.class, "answer_two", false, "ANSWER_TWO");
        public final static Property Answer_three = new Property(4, String.class, "answer_three", false, "ANSWER_THREE");
        public final static Property Answer_four = new Property(5, String.class, "answer_four", false, "ANSWER_FOUR");
        public final static Property Answer_five = new Property(6, String.class, "answer_five", false, "ANSWER_FIVE");
    }

    public QuestionDataDao(DaoConfig config) {
        super(config);
    }

    public QuestionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false it
        // is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick ids that are never reused after a delete; every other
        // column is plain nullable TEXT, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QUESTION\" TEXT," +
                "\"ANSWER_ONE\" TEXT," +
                "\"ANSWER_TWO\" TEXT," +
                "\"ANSWER_THREE\" TEXT," +
                "\"ANSWER_FOUR\" TEXT," +
                "\"ANSWER_FIVE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error instead of a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionData entity) {
        // The statement is reused from one entity to the next and null fields are skipped rather
        // than bound, so clearing first is what turns a null field into NULL; without it, a row
        // would inherit the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String answer_one = entity.getAnswer_one();
        if (answer_one != null) {
            stmt.bindString(3, answer_one);
        }

        String answer_two = entity.getAnswer_two();
        if (answer_two != null) {
            stmt.bindString(4, answer_two);
        }

        String answer_three = entity.getAnswer_three();
        if (answer_three != null) {
            stmt.bindString(5, answer_three);
        }

        String answer_four = entity.getAnswer_four();
        if (answer_four != null) {
            stmt.bindString(6, answer_four);
        }

        String answer_five = entity.getAnswer_five();
        if (answer_five != null) {
            stmt.bindString(7, answer_five);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionData entity) {
        // Wraps the raw Android statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 7 the id is read
        // from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionData readEntity(Cursor cursor, int offset) {
        // The arguments follow column order 0 to 6. Every column may be NULL, so each is tested
        // with isNull and mapped to Java null instead of taking whatever getLong or getString
        // gives for NULL.
        QuestionData entity = new QuestionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionData entity, int offset) {
        // Fills an existing object in place instead of creating one, so anyone holding that
        // reference sees the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_one(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer_two(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer_three(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer_four(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswer_five(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionData entity, long rowId) {
        // Copies SQLite's new row id into the entity: inserting with id null and getting rowId 5
        // leaves getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionData entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionData entity) {
        // Unlike getKey, this requires a non-null entity; a null id means the object has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

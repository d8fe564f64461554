/*
 * Registers the five entity DAOs under schema version 1, creates or drops all their tables
 * together, and opens DaoSession instances that share this master's database and config map. The
 * DAOS list feeds registerDaoClass, which fills daoConfigMap; DaoSession later looks every DAO up
 * in that map, so a DAO left out of the list makes session creation fail with a
 * NullPointerException. OpenHelper creates the tables when a database is first made.
 */
package com.greendao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Arrays;
import java.util.List;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper; an existing database with a different
     * stored version triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    private static final List<Class<? extends AbstractDao<?, ?>>> DAOS = Arrays.asList(ChatDataDao.class,
            CircleDataDao.class, CommentDataDao.class, QuestionDataDao.class, UserDataDao.class);

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The tables have no foreign keys, so the order of creation does not matter.
        ChatDataDao.createTable(db, ifNotExists);
        CircleDataDao.createTable(db, ifNotExists);
        CommentDataDao.createTable(db, ifNotExists);
        QuestionDataDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatDataDao.dropTable(db, ifExists);
        CircleDataDao.dropTable(db, ifExists);
        CommentDataDao.dropTable(db, ifExists);
        QuestionDataDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must finish before newSession is called, since sessions copy configs out of
        // daoConfigMap.
        for (Class<? extends AbstractDao<?, ?>> dao : DAOS) {
            registerDaoClass(dao);
        }
    }

    public DaoSession newSession() {
        // Session scope means loading the same row twice within one session returns the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false, so creating over existing tables raises an error rather than being
            // skipped.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS so missing tables don't fail, then recreates empty tables;
            // every stored row is lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

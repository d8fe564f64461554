package com.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;

/**
 * What greenDAO's generator writes out in every DAO (table creation, binding a row, reading it back, the key),
 * done once from the DAO's Properties: property i is column i and the entity field of the same name.
 * Strings are TEXT, the key is "_id", every other field is an INTEGER NOT NULL.
 */
public abstract class BaseDao<T> extends AbstractDao<T, Long> {

    private final Class<T> entityClass;
    private final Field[] fields;

    BaseDao(DaoConfig config, DaoSession daoSession, Class<T> entityClass) {
        super(config, daoSession);
        this.entityClass = entityClass;
        fields = new Field[config.properties.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                fields[i] = entityClass.getDeclaredField(config.properties[i].name);
                fields[i].setAccessible(true);
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass, boolean ifNotExists) {
        DaoConfig config = new DaoConfig(db, daoClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"" + config.tablename + "\" (");
        for (Property property : config.properties) {
            sql.append(property.ordinal == 0 ? "" : ",").append('"').append(property.columnName).append('"')
                    .append(property.primaryKey ? " INTEGER PRIMARY KEY AUTOINCREMENT"
                            : property.type == String.class ? " TEXT" : " INTEGER NOT NULL");
        }
        db.execSQL(sql.append(")").toString());
    }

    static void dropTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + new DaoConfig(db, daoClass).tablename + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        for (int i = 0; i < fields.length; i++) {
            Object value = get(i, entity);
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value != null) {
                stmt.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        try {
            T entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        for (int i = 0; i < fields.length; i++) {
            Class<?> type = fields[i].getType();
            int c = offset + i;
            set(i, entity, cursor.isNull(c) ? null : type == String.class ? cursor.getString(c)
                    : type == boolean.class ? (Object) (cursor.getShort(c) != 0)
                    : type == byte.class ? (Object) (byte) cursor.getShort(c)
                    : type == int.class ? (Object) cursor.getInt(c) : (Object) cursor.getLong(c));
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        set(0, entity, rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? (Long) get(0, entity) : null;
    }

    @Override
    protected boolean hasKey(T entity) {
        return get(0, entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private Object get(int i, T entity) {
        try {
            return fields[i].get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(int i, T entity, Object value) {
        try {
            fields[i].set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

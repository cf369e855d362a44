/*
 * Maps DeviceDBModel objects to rows of the DEVICE_DBMODEL table for greenDAO. Column order is
 * fixed in four places that must agree: the Properties ordinals 0 to 3, the CREATE TABLE
 * statement, the 1-based bind indexes 1 to 4 in both bindValues overloads, and the cursor offsets
 * 0 to 3 in readKey and readEntity. Writes go from the entity through bindValues to SQLite, and
 * reads go from the cursor through readEntity. After an insert, updateKeyAfterInsert copies the
 * new row id back into the entity.
 */
package com.sollaro.kt56.printer.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sollaro.kt56.printer.db.model.DeviceDBModel;

/** 
 * DAO for table "DEVICE_DBMODEL".
*/
public class DeviceDBModelDao extends AbstractDao<DeviceDBModel, Long> {

    public static final String TABLENAME = "DEVICE_DBMODEL";

    /**
     * Properties of entity DeviceDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; the property is called id but its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public DeviceDBModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id bound gets the
        // next row id; TYPE is NOT NULL because it holds a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_DBMODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceDBModel entity) {
        // The statement is reused, so clearing first makes any field skipped below bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // type is a primitive and is bound on every call, which satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceDBModel entity) {
        // Same binding as the DatabaseStatement overload, for the raw platform statement; the two
        // must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceDBModel readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor row; the first three columns
        // map SQL NULL to Java null, while TYPE is read directly.
        DeviceDBModel entity = new DeviceDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceDBModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceDBModel entity, long rowId) {
        // For example, an insert that SQLite assigns row id 5 leaves entity.getId() at 5, so later
        // updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceDBModel entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

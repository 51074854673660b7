/*
 * Maps Vedio_Photo entities to rows of the VEDIO__PHOTO table and back for greenDAO. bindValues
 * writes the three fields into insert or update statements by column position. readEntity reads
 * them from a cursor starting at a given offset. The key methods let the base DAO use _id as the
 * row id that an insert fills in.
 */
package com.raltenia.ycvideostopwatch.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VEDIO__PHOTO", as greenDAO's generator writes it.
 */
public class Vedio_PhotoDao extends AbstractDao<Vedio_Photo, Long> {

    public static final String TABLENAME = "VEDIO__PHOTO";

    /**
     * Properties of entity Vedio_Photo. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, so 0, 1 and 2 must match bind indexes
         * 1 to 3 and cursor offsets offset to offset+2; reordering a column means changing all
         * three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Photoid = new Property(1, Long.class, "photoid", false, "PHOTOID");
        public final static Property Imghpath = new Property(2, String.class, "imghpath", false, "IMGHPATH");
    }

    public Vedio_PhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting an entity with a null id
        // lets SQLite pick the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VEDIO__PHOTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PHOTOID\" INTEGER," +
                "\"IMGHPATH\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vedio_Photo entity) {
        // The statement is reused, and null fields are skipped below, so without clearing a null
        // field would keep the previous entity's value instead of being bound as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getPhotoid() != null) {
            stmt.bindLong(2, entity.getPhotoid());
        }
        if (entity.getImghpath() != null) {
            stmt.bindString(3, entity.getImghpath());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vedio_Photo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null; getLong alone would turn it into 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Vedio_Photo readEntity(Cursor cursor, int offset) {
        Vedio_Photo entity = new Vedio_Photo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Vedio_Photo entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // The same isNull check keeps a NULL PHOTOID as null instead of 0; getString already
        // returns null for NULL, so IMGHPATH needs no check.
        entity.setPhotoid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImghpath(cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Vedio_Photo entity, long rowId) {
        // For example, an insert that returns rowId 7 sets the entity id to 7, and that id is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Vedio_Photo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Vedio_Photo entity) {
        // The entity must not be null here, unlike in getKey, which returns null for a null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Maps Common to the COMMON table for greenDAO. The Properties ordinals, the CREATE TABLE column
 * order, the bind indexes and the cursor offsets all follow one order: id, title, img1, data02,
 * data03, data04, time. Changing one of them means changing them all. Insert writes the row id
 * back into the entity.
 */
package com.raltenia.ycvideostopwatch.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltenia.ycvideostopwatch.Enity.Common;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMON", as greenDAO's generator writes it.
 */
public class CommonDao extends AbstractDao<Common, Long> {

    public static final String TABLENAME = "COMMON";

    /**
     * Properties of entity Common. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Img1 = new Property(2, String.class, "img1", false, "IMG1");
        public final static Property Data02 = new Property(3, String.class, "data02", false, "DATA02");
        public final static Property Data03 = new Property(4, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(5, String.class, "data04", false, "DATA04");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
    }

    public CommonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign ids that are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"IMG1\" TEXT," +
                "\"DATA02\" TEXT," +
                "\"DATA03\" TEXT," +
                "\"DATA04\" TEXT," +
                "\"TIME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Common entity) {
        // Clearing removes values from the previous entity, so any field left unbound below is
        // stored as NULL.
        stmt.clearBindings();
        // A null id stays unbound, so SQLite assigns the next id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Bind index i+2 follows the column order: title goes to 2, time goes to 7.
        String[] texts = {entity.getTitle(), entity.getImg1(), entity.getData02(), entity.getData03(), entity.getData04(), entity.getTime()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Common entity) {
        // The platform statement is wrapped so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id column sits at offset itself, and a NULL there maps to a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Common readEntity(Cursor cursor, int offset) {
        Common entity = new Common();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Common entity, int offset) {
        // Each field is read at offset plus its Properties ordinal.
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setImg1(cursor.getString(offset + 2));
        entity.setData02(cursor.getString(offset + 3));
        entity.setData03(cursor.getString(offset + 4));
        entity.setData04(cursor.getString(offset + 5));
        entity.setTime(cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Common entity, long rowId) {
        // This is how an inserted Common gets its id for the Vedio_Photo rows that point to it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Common entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Common entity) {
        // An entity not yet inserted has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

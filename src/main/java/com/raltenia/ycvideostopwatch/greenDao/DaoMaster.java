/*
 * Holds the schema version and the two DAO classes of this database and hands out sessions built
 * from them. The constructor registers both DAO classes so their configs fill daoConfigMap, which
 * each newSession call passes to the session, and OpenHelper creates both tables the first time a
 * database file is opened.
 */
package com.raltenia.ycvideostopwatch.greenDao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, as greenDAO's generator writes it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // OpenHelper passes false here, so each CREATE TABLE fails if its table already exists;
        // pass true to make a repeated call leave existing tables alone.
        CommonDao.createTable(db, ifNotExists);
        Vedio_PhotoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommonDao.class);
        registerDaoClass(Vedio_PhotoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope means loading the same key twice in one session returns the
        // same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on the first open.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}

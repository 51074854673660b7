/*
 * Builds one set of DAOs over a database for a single session. Each DAO gets a clone of the
 * master's config, and the identity scope of the requested type is set on that clone, so the scope
 * set here does not touch the master's configs.
 */
package com.raltenia.ycvideostopwatch.greenDao;

import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session of both DAOs, as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // If a DAO class was not registered in DaoMaster, get returns null and the clone call
        // throws.
        DaoConfig commonDaoConfig = daoConfigMap.get(CommonDao.class).clone();
        commonDaoConfig.initIdentityScope(type);
        DaoConfig vedio_PhotoDaoConfig = daoConfigMap.get(Vedio_PhotoDao.class).clone();
        vedio_PhotoDaoConfig.initIdentityScope(type);
        // Registering by entity class lets the base session route insert, load and query calls for
        // Common and Vedio_Photo to the matching DAO.
        registerDao(Common.class, new CommonDao(commonDaoConfig, this));
        registerDao(Vedio_Photo.class, new Vedio_PhotoDao(vedio_PhotoDaoConfig, this));
    }
}

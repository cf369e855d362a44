/*
 * Holds the greenDAO session for the device table. It clones the shared DAO configuration, gives
 * the clone its own identity scope of the requested type, builds DeviceDBModelDao on it and
 * registers that DAO for DeviceDBModel entities. clear() empties the entities cached in that
 * scope.
 */
package com.sollaro.kt56.printer.db.dao;

import com.sollaro.kt56.printer.db.model.DeviceDBModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DeviceDBModelDao deviceDBModelDao;

    private final DaoConfig deviceDBModelDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same config map.
        deviceDBModelDaoConfig = daoConfigMap.get(DeviceDBModelDao.class).clone();
        deviceDBModelDaoConfig.initIdentityScope(type);

        deviceDBModelDao = new DeviceDBModelDao(deviceDBModelDaoConfig, this);

        registerDao(DeviceDBModel.class, deviceDBModelDao);
    }
    
    public void clear() {
        deviceDBModelDaoConfig.clearIdentityScope();
    }

    public DeviceDBModelDao getDeviceDBModelDao() {
        return deviceDBModelDao;
    }

}

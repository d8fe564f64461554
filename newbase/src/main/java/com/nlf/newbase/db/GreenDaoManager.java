/*
 * Opens the app's SQLite database once through greenDAO's development helper and keeps a single
 * DaoSession that the entity managers use to reach their DAOs.
 */
package com.nlf.newbase.db;

import com.greendao.db.DaoMaster;
import com.greendao.db.DaoSession;
import com.nlf.newbase.MyApplication;

public class GreenDaoManager {

    private static GreenDaoManager INSTANCE;

    private DaoSession daoSession;

    private GreenDaoManager() {
        // The database opens in the constructor, so the first getINSTANCE call creates or upgrades
        // it on the calling thread.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wx100_40-db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        // Every DAO the managers use comes from this one session.
        daoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new GreenDaoManager();
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

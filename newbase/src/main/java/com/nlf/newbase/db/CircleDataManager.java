/*
 * Keeps one shared manager that stores feed posts through the circle DAO of the single greenDAO
 * session.
 */
package com.nlf.newbase.db;

public class CircleDataManager {
    private volatile static CircleDataManager INSTANCE;

    /**
     * The second null check inside the lock stops two racing threads from each creating a manager.
     */
    public static CircleDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (CircleDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CircleDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The first call here also opens the database through GreenDaoManager.
     */
    public void insert(CircleData entity) {
        GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().insert(entity);
    }
}

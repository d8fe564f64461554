/*
 * Keeps one shared manager that saves user entities through the user DAO of the single greenDAO
 * session.
 */
package com.nlf.newbase.db;

public class UserDataManager {

    private volatile static UserDataManager INSTANCE;

    /**
     * Double-checked locking with a volatile field builds the manager only once.
     */
    public static UserDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (UserDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Any insert may be the call that first opens the database.
     */
    public void insert(UserData entity) {
        GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().insert(entity);
    }
}

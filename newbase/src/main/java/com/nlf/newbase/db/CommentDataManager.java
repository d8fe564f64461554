/*
 * Keeps one shared manager that writes comments through the comment DAO taken from the single
 * greenDAO session.
 */
package com.nlf.newbase.db;

public class CommentDataManager {
    private volatile static CommentDataManager INSTANCE;

    /**
     * The lock is taken only while INSTANCE is still null, so later calls return without
     * synchronizing.
     */
    public static CommentDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (CommentDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommentDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each call fetches the DAO from the session again rather than caching it.
     */
    public void insert(CommentData entity) {
        GreenDaoManager.getINSTANCE().getDaoSession().getCommentDataDao().insert(entity);
    }
}

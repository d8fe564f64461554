/*
 * Keeps one shared manager that saves question entities through the question DAO of the single
 * greenDAO session.
 */
package com.nlf.newbase.db;

public class QuestionDataManager {

    private volatile static QuestionDataManager INSTANCE;

    /**
     * Lazily built with double-checked locking; the volatile field makes the finished instance
     * visible to every thread.
     */
    public static QuestionDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (QuestionDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new QuestionDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Calling this also opens the database on first use via GreenDaoManager.
     */
    public void insert(QuestionData entity) {
        GreenDaoManager.getINSTANCE().getDaoSession().getQuestionDataDao().insert(entity);
    }
}

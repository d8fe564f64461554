/*
 * Gives one shared entry point for saving chat messages, passing each one to the chat DAO in the
 * shared greenDAO session.
 */
package com.nlf.newbase.db;

public class ChatDataManager {

    private volatile static ChatDataManager INSTANCE;

    /**
     * Double-checked locking; volatile keeps other threads from seeing a half-built instance.
     */
    public static ChatDataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (ChatDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatDataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The first insert also opens the database through GreenDaoManager.
     */
    public void insert(ChatData entity) {
        GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().insert(entity);
    }
}

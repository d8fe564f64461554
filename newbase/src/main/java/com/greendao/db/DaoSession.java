/*
 * Builds one DAO per entity from the master's config map; each gets a cloned config with its own
 * identity scope of the requested type. Each entity class is then mapped to its DAO, so
 * AbstractDaoSession's generic calls can find the right one. The getters return those same DAO
 * instances for the whole life of the session.
 */
package com.greendao.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.ChatData;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.CommentData;
import com.nlf.newbase.db.QuestionData;
import com.nlf.newbase.db.UserData;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DAO config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final ChatDataDao chatDataDao;
    private final CircleDataDao circleDataDao;
    private final CommentDataDao commentDataDao;
    private final QuestionDataDao questionDataDao;
    private final UserDataDao userDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Passing this links each DAO back to the session that owns it.
        chatDataDao = new ChatDataDao(config(daoConfigMap, ChatDataDao.class, type), this);
        circleDataDao = new CircleDataDao(config(daoConfigMap, CircleDataDao.class, type), this);
        commentDataDao = new CommentDataDao(config(daoConfigMap, CommentDataDao.class, type), this);
        questionDataDao = new QuestionDataDao(config(daoConfigMap, QuestionDataDao.class, type), this);
        userDataDao = new UserDataDao(config(daoConfigMap, UserDataDao.class, type), this);
        // This entity-to-DAO mapping is what lets generic session calls such as insert(entity)
        // find the DAO for a given object.
        registerDao(ChatData.class, chatDataDao);
        registerDao(CircleData.class, circleDataDao);
        registerDao(CommentData.class, commentDataDao);
        registerDao(QuestionData.class, questionDataDao);
        registerDao(UserData.class, userDataDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives this session its own identity scope instead of sharing one with other
        // sessions from the same master; a DAO class missing from the map returns null here and
        // throws.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public ChatDataDao getChatDataDao() {
        return chatDataDao;
    }

    public CircleDataDao getCircleDataDao() {
        return circleDataDao;
    }

    public CommentDataDao getCommentDataDao() {
        return commentDataDao;
    }

    public QuestionDataDao getQuestionDataDao() {
        return questionDataDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }
}

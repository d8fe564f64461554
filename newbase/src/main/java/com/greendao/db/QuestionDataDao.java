package com.greendao.db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nlf.newbase.db.QuestionData;

/**
 * DAO for table "QUESTION_DATA".
 */
public class QuestionDataDao extends BaseDao<QuestionData> {

    public static final String TABLENAME = "QUESTION_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer_one = new Property(2, String.class, "answer_one", false, "ANSWER_ONE");
        public final static Property Answer_two = new Property(3, String.class, "answer_two", false, "ANSWER_TWO");
        public final static Property Answer_three = new Property(4, String.class, "answer_three", false, "ANSWER_THREE");
        public final static Property Answer_four = new Property(5, String.class, "answer_four", false, "ANSWER_FOUR");
        public final static Property Answer_five = new Property(6, String.class, "answer_five", false, "ANSWER_FIVE");
    }

    public QuestionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, QuestionData.class);
    }
}

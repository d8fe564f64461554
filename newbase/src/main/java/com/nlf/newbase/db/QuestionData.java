/*
 * A greenDAO entity for one question and up to five answer texts, stored in QUESTION_DATA by
 * QuestionDataDao. The full constructor takes its arguments in the DAO's column order, so
 * readEntity can build an object from one cursor row. The no-argument constructor and the setters
 * serve the readEntity form that fills an existing object. Every field is an object type, so any
 * of them may be null and is then stored as NULL.
 */
package com.nlf.newbase.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class QuestionData {

    /**
     * A null id means the question has not been inserted; after insert, updateKeyAfterInsert sets
     * it to the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String question;
    private String answer_one;
    private String answer_two;
    // unused answers are ""
    private String answer_three;
    private String answer_four;
    private String answer_five;

    /**
     * The argument order must match cursor columns 0 to 6 as read by QuestionDataDao.readEntity.
     */
    public QuestionData(Long id, String question, String answer_one, String answer_two, String answer_three, String answer_four, String answer_five) {
        this.id = id;
        this.question = question;
        this.answer_one = answer_one;
        this.answer_two = answer_two;
        this.answer_three = answer_three;
        this.answer_four = answer_four;
        this.answer_five = answer_five;
    }

    public QuestionData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer_one() {
        return answer_one;
    }

    public void setAnswer_one(String answer_one) {
        this.answer_one = answer_one;
    }

    public String getAnswer_two() {
        return answer_two;
    }

    public void setAnswer_two(String answer_two) {
        this.answer_two = answer_two;
    }

    public String getAnswer_three() {
        return answer_three;
    }

    public void setAnswer_three(String answer_three) {
        this.answer_three = answer_three;
    }

    public String getAnswer_four() {
        return answer_four;
    }

    public void setAnswer_four(String answer_four) {
        this.answer_four = answer_four;
    }

    public String getAnswer_five() {
        return answer_five;
    }

    public void setAnswer_five(String answer_five) {
        this.answer_five = answer_five;
    }
}

/*
 * A greenDAO entity for a user profile, stored in USER_DATA by UserDataDao. The text fields may be
 * null. sex, birth, age and is_follow are primitives kept in NOT NULL columns, and the no-argument
 * constructor leaves them at 0 or false. age is a separate stored field; nothing here derives it
 * from birth. The full constructor takes its arguments in the DAO's column order.
 */
package com.nlf.newbase.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserData {

    /**
     * A null id marks a profile that has not been inserted; UserDataDao fills it in from the new
     * row id.
     */
    @Id(autoincrement = true)
    private Long id;
    // 手机号; server users keep their user id here
    private String phone_number;
    private String head_photo;
    private String name;
    // 1 男, 2 女
    private byte sex;
    // birthday, seconds
    private long birth;
    /**
     * Set and stored independently of birth, so the two can disagree unless callers keep them in
     * step.
     */
    private int age;
    private String job;
    private String album_one;
    private String album_two;
    private String signature;
    /**
     * Stored as 1 or 0; when read back, any non-zero value counts as true.
     */
    private boolean is_follow;

    /**
     * The argument order must match cursor columns 0 to 11 as read by UserDataDao.readEntity.
     */
    public UserData(Long id, String phone_number, String head_photo, String name, byte sex, long birth, int age, String job, String album_one, String album_two, String signature, boolean is_follow) {
        this.id = id;
        this.phone_number = phone_number;
        this.head_photo = head_photo;
        this.name = name;
        this.sex = sex;
        this.birth = birth;
        this.age = age;
        this.job = job;
        this.album_one = album_one;
        this.album_two = album_two;
        this.signature = signature;
        this.is_follow = is_follow;
    }

    public UserData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAlbum_one() {
        return album_one;
    }

    public void setAlbum_one(String album_one) {
        this.album_one = album_one;
    }

    public String getAlbum_two() {
        return album_two;
    }

    public void setAlbum_two(String album_two) {
        this.album_two = album_two;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}

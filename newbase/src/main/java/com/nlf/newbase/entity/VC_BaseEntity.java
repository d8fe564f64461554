/*
 * The fields have no setters and are filled by JSON parsing; MyApplication reads both of them.
 */
package com.nlf.newbase.entity;

/**
 * The server's answer: code 1000 is success; data is the JSON text of the result.
 */
public class VC_BaseEntity {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

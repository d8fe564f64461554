/*
 * Holds two public static strings that are not final, read directly by class name.
 */
package com.nlf.newbase.activity;

public class Constants {
    // Remote icon image URLs
    public static String A = "https://bucket-one.oss.example/icon/1585293899015-100-40-1.jpg";
    public static String B = "https://bucket-two.oss.example/icon/1585293899172-100-40-1.jpg";
}

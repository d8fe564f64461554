/*
 * Read-only holder of a post picture's url; with no setter, it stays null unless filled
 * reflectively.
 */
package com.nlf.newbase.entity;

import java.io.Serializable;

/**
 * A picture of a circle post.
 */
public class MM_CircleResourceEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}

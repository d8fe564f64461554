/*
 * Data holder filled by Gson for one advert. It has only getters, so its values come from the
 * parsed JSON and never change afterwards.
 */
package com.belnorex.miyu.model;

/**
 * One advert of the login answer. type is "logout" (shown on the back key), "install" (an app to
 * download), "feed" or "popup"; url is the install ad's file, relative to the server url.
 */
public class AdvertsModel {
    /**
     * The id also names the downloaded file, <id>.apk.
     */
    private long id;
    private String type;
    private String title;
    private String url;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Plain mutable holder for one banner: an image URL, a jump URL, a display duration, a jump type
 * and separate browser and APK URLs. It does no validation or parsing; every field is stored and
 * returned as given. LoadDataEntity carries an instance of it as bannerVo.
 */
package com.nlf.newbase.entity;

public class BannerEntity {

    private String imageUrl;//图片
    private String imageJumpUrl;
    /**
     * The unit of duration is not fixed here; it is stored as a raw long.
     */
    private long duration;
    /**
     * Stored as a raw int; no set of allowed values is enforced.
     */
    private int jumpType;
    private String jumpBrowserUrl;
    private String jumpApkUrl;
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageJumpUrl() {
        return imageJumpUrl;
    }

    public void setImageJumpUrl(String imageJumpUrl) {
        this.imageJumpUrl = imageJumpUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpBrowserUrl() {
        return jumpBrowserUrl;
    }

    public void setJumpBrowserUrl(String jumpBrowserUrl) {
        this.jumpBrowserUrl = jumpBrowserUrl;
    }

    public String getJumpApkUrl() {
        return jumpApkUrl;
    }

    public void setJumpApkUrl(String jumpApkUrl) {
        this.jumpApkUrl = jumpApkUrl;
    }

    /**
     * Lists only the first four fields; jumpBrowserUrl and jumpApkUrl do not appear in the output.
     */
    @Override
    public String toString() {
        return "BannerEntity{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imageJumpUrl='" + imageJumpUrl + '\'' +
                ", duration=" + duration +
                ", jumpType=" + jumpType +
                '}';
    }
}

/*
 * Plain bean with getters and setters that holds a set of configuration values, with no validation
 * or derived state. The strings come in three id/sign/key groups, with prefixes im, pay and we,
 * next to image and URL fields. Three int state flags, a unique id and a nested BannerEntity
 * complete it. staticUrl alone starts as an empty string, so getStaticUrl returns non-null until
 * setStaticUrl(null) is called; every other String field starts as null.
 */
package com.nlf.newbase.entity;

/**
 * 服务器配置信息
 */
public class LoadDataEntity {
    private String backFace;//背景图
    private String face;
    private String staticUrl ="";//总地址
    private String protocolUrl;//协议地址
    /**
     * The im group of three; it is read and written only as individual strings.
     */
    private String imId;
    private String imSign;
    private String imKey;
    /**
     * The pay group of three, stored the same way as the im group.
     */
    private String payId;
    private String paySign;
    private String payKey;
    /**
     * The we group of three, stored the same way as the im group.
     */
    private String weId;
    private String weSign;
    private String weKey;
    /**
     * The three state ints are stored as given, and no range or meaning is checked here.
     */
    private int forceState;
    private int advertState;
    private int backState;
    /**
     * Null until setBannerVo is called; callers must check it before reading nested fields.
     */
    private BannerEntity bannerVo;
    private long uniqueId;
    /**
     * These two URLs are separate from the same-named fields on bannerVo, and setting one does not
     * change the other.
     */
    private String jumpBrowserUrl;
    private String jumpApkUrl;

    public String getBackFace() {
        return backFace;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    /**
     * Passing null here replaces the empty-string default, so getStaticUrl can then return null.
     */
    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getWeId() {
        return weId;
    }

    public void setWeId(String weId) {
        this.weId = weId;
    }

    public String getWeSign() {
        return weSign;
    }

    public void setWeSign(String weSign) {
        this.weSign = weSign;
    }

    public String getWeKey() {
        return weKey;
    }

    public void setWeKey(String weKey) {
        this.weKey = weKey;
    }

    public int getForceState() {
        return forceState;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }

    public int getAdvertState() {
        return advertState;
    }

    public void setAdvertState(int advertState) {
        this.advertState = advertState;
    }

    public int getBackState() {
        return backState;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public BannerEntity getBannerVo() {
        return bannerVo;
    }

    public void setBannerVo(BannerEntity bannerVo) {
        this.bannerVo = bannerVo;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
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
}

/*
 * Retrofit interface with four POST endpoints. Each sends a single form-encoded field named data
 * and emits the parsed VC_BaseEntity envelope as an RxJava Observable.
 */
package com.nlf.newbase.network;

import com.nlf.newbase.entity.VC_BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API server's calls; each takes the parameters made by VC_NetWorkStringUtil.requestString.
 */
public interface VC_NetWorkApi {

    /**
     * The paths are relative, so they are appended to the base URL's path. A leading slash would
     * resolve them from the host root instead.
     */
    @FormUrlEncoded
    @POST("user/list")
    Observable<VC_BaseEntity> getUserData(@Field("data") String data);

    @FormUrlEncoded
    @POST("circle/list")
    Observable<VC_BaseEntity> getCircleData(@Field("data") String data);

    @FormUrlEncoded
    @POST("banner/list")
    Observable<VC_BaseEntity> getBanner(@Field("data") String data);

    // 服务器配置信息
    @FormUrlEncoded
    @POST("app/loadData")
    Observable<VC_BaseEntity> getLoadData(@Field("data") String data);
}

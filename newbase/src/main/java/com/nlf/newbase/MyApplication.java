/*
 * Runs once when the process starts. It stores the application Context in a static field and asks
 * the server for load data. The request runs on the io scheduler and its result is delivered on
 * the main thread, where a success answer replaces the static LoadDataEntity that other code reads
 * through getLoadDataEntity. Until that happens, and for the rest of the process if the request
 * fails or returns another code, readers get the default-built entity created in onCreate.
 */
package com.nlf.newbase;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.entity.LoadDataEntity;
import com.nlf.newbase.entity.VC_BaseEntity;
import com.nlf.newbase.network.CommonParams;
import com.nlf.newbase.network.GsonUtil;
import com.nlf.newbase.network.VC_BaseNetWork;
import com.nlf.newbase.network.VC_NetWorkApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyApplication extends Application {

    /**
     * Holds the application context, not an activity, so keeping it in a static field ties no
     * screen to the process lifetime.
     */
    private static Context context;
    // 服务器配置信息: empty (advertState 0) until the server's answer comes
    private static LoadDataEntity loadDataEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Assigned before the request starts, so readers get a default object while the answer is
        // still pending.
        loadDataEntity = new LoadDataEntity();
        initLoadData();
    }

    private void initLoadData() {
        VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class)
                .getLoadData(CLickLoginActivity.setParams(CommonParams.commonParams()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VC_BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VC_BaseEntity entity) {
                        // Only code 1000 replaces the data; any other code keeps the current
                        // object.
                        if (entity.getCode() == 1000) {
                            loadDataEntity = GsonUtil.GsonToBean(entity.getData(), LoadDataEntity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure is only logged; there is no retry, so the
                        // default object stays in place.
                        Log.i("MyApplication", "loadData: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static Context getContext() {
        return context;
    }

    public static LoadDataEntity getLoadDataEntity() {
        return loadDataEntity;
    }
}

// Stand-in for the Tencent IM SDK (imsdk): the callback of an asynchronous IM operation.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

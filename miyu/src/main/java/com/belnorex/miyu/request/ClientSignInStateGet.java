/*
 * Posts signin/state for the current session user and parses the data into a SignInModel. When
 * signed is false, MainActivity shows the sign-in dialog; a day already signed shows nothing.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.model.SignInModel;
import com.belnorex.miyu.util.JsonUtil;

/**
 * Asks the server for the logged-in user's sign-in state; when today is not signed yet,
 * MainActivity shows the sign-in dialog.
 */
public class ClientSignInStateGet extends BaseRequest {

    public ClientSignInStateGet(Context context) {
        super(context);
    }

    public void request() {
        post("signin/state", "userId", AppSession.getCurrentUser().getUserId());
    }

    @Override
    protected void onSuccess(String dataJson) {
        // The context must be the MainActivity, because the cast below calls showSignInDialog on
        // it.
        SignInModel signInModel = JsonUtil.Json2T(dataJson, SignInModel.class);
        if (!signInModel.isSigned()) {
            ((MainActivity) context).showSignInDialog(signInModel);
        }
    }
}

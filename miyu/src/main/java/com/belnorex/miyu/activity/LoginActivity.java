/*
 * The button click trims the account, rejects an empty one with a toast, and sends a UserLogin
 * request tied to this activity. onLoginSuccess takes the response data and fills the session and
 * preferences, then logs in to IM and replaces this screen with MainActivity.
 */
package com.belnorex.miyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.request.UserLogin;
import com.belnorex.miyu.util.AdvertUtil;
import com.belnorex.miyu.util.ImLogin;
import com.belnorex.miyu.util.JsonUtil;
import com.belnorex.miyu.util.PropertiesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Launcher: logs in with an account at the server, keeps the user and the switches, then opens
 * MainActivity (with extra "register" on the account's first login).
 */
public class LoginActivity extends BaseActivity {

    EditText accountEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountEt = (EditText) findViewById(R.id.et_account);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // Trimming means an account of only spaces counts as empty and is rejected.
        String account = accountEt.getText().toString().trim();
        if (account.length() == 0) {
            showToast(getString(R.string.login_account_empty));
            return;
        }
        new UserLogin(this).request(account);
    }

    /**
     * data: {user, switches, ads, first, userSig}.
     */
    public void onLoginSuccess(JsonObject data) {
        // The user object is turned back into JSON text and parsed by Gson. It must be stored
        // before the ImLogin call below, which reads it back from AppSession.
        AppSession.setCurrentUser(JsonUtil.Json2T(data.get("user").toString(), UserModel.class));
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("switches").entrySet()) {
            // Each switch key must match an SpKey constant name exactly, because valueOf throws
            // IllegalArgumentException for any other name. Each value must also be numeric for
            // getAsInt.
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.valueOf(entry.getKey()), entry.getValue().getAsInt());
        }
        AdvertUtil.getInstance().setAds(data.get("ads").toString());
        ImLogin.login(this, AppSession.getCurrentUser(), data.get("userSig").getAsString());
        Intent intent = new Intent(this, MainActivity.class);
        // Only a true "first" adds register=1; otherwise MainActivity gets no extra.
        if (data.get("first").getAsBoolean()) {
            intent.putExtra("register", 1);
        }
        startActivity(intent);
        // Finishing removes the login screen, so Back from MainActivity does not come back here.
        finish();
    }
}

/*
 * Builds a non-cancelable dialog that shows the user's run of signed days from a SignInModel, plus
 * a sign-in button. Pressing the button sends a signin/do request for the current session user.
 * The dialog stays open until that request succeeds; SignIn then casts its context to MainActivity
 * and calls dismissSignInDialog. builder() must run before show or dismiss.
 */
package com.belnorex.miyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.model.SignInModel;
import com.belnorex.miyu.request.BaseRequest;

/**
 * The daily sign-in dialog: shows the days signed in a row; its button signs in at the server and,
 * once the server has it, MainActivity closes the dialog.
 */
public class NewSignInDialog {
    private final Context context;
    private final SignInModel signInModel;
    private Dialog dialog;

    public NewSignInDialog(Context context, SignInModel signInModel) {
        this.context = context;
        this.signInModel = signInModel;
    }

    public NewSignInDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        TextView days = (TextView) view.findViewById(R.id.tv_sign_days);
        // The days count fills the sign_in_days placeholder, for example 3 for three days signed
        // in a row.
        days.setText(context.getString(R.string.sign_in_days, signInModel.getDays()));
        view.findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request gets the dialog's context, which SignIn later casts to MainActivity,
                // so this dialog must be built with that activity.
                new SignIn(context).request();
            }
        });
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        // Back and outside touches cannot close it; it closes only through dismiss().
        dialog.setCancelable(false);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        // Null-checked so that it can be asked before builder() has run.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Static, so it holds no reference to the dialog and reaches it only through MainActivity.
     */
    static class SignIn extends BaseRequest {

        SignIn(Context context) {
            super(context);
        }

        void request() {
            // The body is {"userId": id}, which needs a current user in the session.
            post("signin/do", "userId", AppSession.getCurrentUser().getUserId());
        }

        @Override
        protected void onSuccess(String dataJson) {
            ((MainActivity) context).dismissSignInDialog();
        }
    }
}

/*
 * Read-only holder parsed from the signin/state answer; ClientSignInStateGet shows the dialog when
 * signed is false.
 */
package com.belnorex.miyu.model;

/**
 * The user's daily sign-in state: signed is true once today is signed, days counts the signed days
 * in a row.
 */
public class SignInModel {
    private boolean signed;
    private int days;

    public boolean isSigned() {
        return signed;
    }

    public int getDays() {
        return days;
    }
}

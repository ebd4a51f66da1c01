// Stand-in for the Google account picker: newChooseAccountIntent returns the platform's account
// chooser intent, whose result carries authAccount. In its options, allowableAccountTypes holds
// the account types and alwaysShowAccountPicker says always prompt; the other fields are unused.
package com.google.android.gms.common;

import android.accounts.AccountManager;
import android.content.Intent;

import java.util.ArrayList;

public class AccountPicker {

    public static Intent newChooseAccountIntent(AccountChooserOptions options) {
        // Hands only allowableAccountTypes to the platform chooser and ignores
        // alwaysShowAccountPicker, where the real picker comes from Play services.
        return AccountManager.newChooseAccountIntent(null, null, options.allowableAccountTypes.toArray(new String[0]), null, null, null, null);
    }

    public static class AccountChooserOptions {
        public Object a;
        public Object b;
        public ArrayList<String> allowableAccountTypes;
        public boolean alwaysShowAccountPicker;
        public Object e;
        public Object f;
    }
}

package com.selleria.earn_buzzApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private LoginActivity pick(boolean signUp, String email) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        LoginActivity login = launch(LoginActivity.class);
        (signUp ? login.SignUpbutton : login.SignInbutton).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("authAccount", email));
        return login;
    }

    private static String note() {
        Dialog d = latestDialog();
        TextView m = d instanceof AlertDialog && d.isShowing() ? d.findViewById(android.R.id.message) : null;
        return m == null ? null : m.getText().toString();
    }

    private static String saved(String key) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("savedata", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void signInSavesActiveUserAndRefusesUnknownAndBlocked() throws Exception {
        LoginActivity login = pick(false, "rahim@gmail.com");
        waitFor(login::isFinishing);
        assertEquals("1001", saved("USERID"));
        assertEquals("rahim@gmail.com", saved("EMAIL"));
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        login = pick(false, "nobody@gmail.com");
        waitFor(() -> "Email not match our database".equals(note()));
        assertFalse(login.d1.isShowing());

        login = pick(false, "jamal@gmail.com");
        waitFor(() -> "You are blocked by admin".equals(note()));
        assertEquals("EXIT", ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpNeedsAKnownReferCode() throws Exception {
        LoginActivity login = pick(true, "newbie@gmail.com");
        Dialog refer = latestDialog();
        assertEquals("Type your friend refer code and you win 100 point and your friend win 100 point",
                ((TextView) refer.findViewById(R.id.RefferDescriptionId)).getText().toString());
        EditText code = refer.findViewById(R.id.RefercodeSubmitEditTextId);
        refer.findViewById(R.id.ReferCodeSubmitButtonId).performClick();
        assertEquals("Please input refer code", code.getError().toString());

        code.setText("9999");
        refer.findViewById(R.id.ReferCodeSubmitButtonId).performClick();
        waitFor(() -> "Refer code not found".equals(note()));

        code.setText("1002");
        refer.findViewById(R.id.ReferCodeSubmitButtonId).performClick();
        waitFor(login::isFinishing);
        assertEquals("Registration Success", ShadowToast.getTextOfLatestToast());
        BackendServer.User user = backend.user(String.valueOf(login.userId));
        assertNotNull(user);
        assertEquals("newbie@gmail.com", user.email);
        assertEquals(user.id, saved("USERID"));
        assertEquals(backend.referBonus, backend.user("1002").amount);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signUpSkipRegistersWithoutReferCode() throws Exception {
        LoginActivity login = pick(true, "solo@gmail.com");
        latestDialog().findViewById(R.id.ReferCodeSkipButtonId).performClick();
        waitFor(login::isFinishing);
        BackendServer.User user = backend.user(String.valueOf(login.userId));
        assertEquals("solo@gmail.com 0", user.email + " " + user.amount);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void unreadableOrFailedSignInReplyClosesProgress() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.SignInbutton.performClick();
        login.new ExitPrompt().onResponse("{}");
        assertFalse(login.d1.isShowing());

        backend.stop();
        LoginActivity offline = pick(false, "rahim@gmail.com");
        waitFor(() -> !offline.d1.isShowing());
        assertFalse(offline.isFinishing());
    }
}

// Stand-in for the Google account picker, under the name the code uses: it returns the
// platform's account chooser intent, whose result carries authAccount.
package c.d.b.c.a.w;

import android.accounts.AccountManager;
import android.content.Intent;

public class a_2 {

    public static Intent a(c.d.b.c.d.a_2 options) {
        return AccountManager.newChooseAccountIntent(null, null, options.c.toArray(new String[0]), null, null, null, null);
    }
}

// Stand-in for Google Mobile Ads' interstitial, under the name the code uses: c(unitId) sets the
// unit, b(request) loads at once, a() says whether it loaded, e() shows it.
package c.d.b.c.a;

import android.content.Context;

public class l {

    private String unitId;
    private boolean loaded;

    public l(Context context) {
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void b(e request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void e() {
    }
}

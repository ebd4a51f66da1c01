package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainActivity3ErrorListener implements c.a.b.p.a_2 {
    public SpainActivity3ErrorListener(SpainActivity3 activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

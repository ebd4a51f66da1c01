package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainActivity3EmptyErrorListener implements c.a.b.p.a_2 {
    public SpainActivity3EmptyErrorListener(SpainActivity3 activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity2;

public class SpainActivity2EmptyErrorListener implements c.a.b.p.a_2 {
    public SpainActivity2EmptyErrorListener(SpainActivity2 activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

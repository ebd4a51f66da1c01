package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity;

public class SpainErrorListener implements c.a.b.p.a_2 {
    public SpainErrorListener(SpainActivity activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.HomeActivity;

public class HomeErrorListener implements c.a.b.p.a_2 {
    public HomeErrorListener(HomeActivity activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainEmptyResponseListener implements c.a.b.p.b_2 {
    public SpainEmptyResponseListener(SpainActivity3 activity) {
    }

    @Override
    public void a(Object o) {
    }
}

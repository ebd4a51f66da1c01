package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchErrorListener implements c.a.b.p.a_2 {
    public ScratchErrorListener(ScratchActivity activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

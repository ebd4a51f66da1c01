package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchSilentErrorListener implements c.a.b.p.a_2 {
    public ScratchSilentErrorListener(ScratchActivity activity) {
    }

    @Override
    public void a(c.a.b.t error) {
    }
}

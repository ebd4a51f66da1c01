// Stand-in for the ScratchView widget (com.anupkumarpanwar:scratchview): a solid cover over a
// 10x10 grid; touches scratch the cell under the finger, which is then drawn clear. After each
// newly scratched cell the scratched share (0..1) goes to onRevealPercentChangedListener, and
// onRevealed is called once when the share reaches half.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reads no layout attributes and covers itself in plain gray, where the real ScratchView draws an
 * overlay image set in its layout.
 */
public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int GRID = 10;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint cover = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private IRevealListener listener;

    public ScratchView(Context context) {
        super(context);
        cover.setColor(Color.GRAY);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID;
        float h = getHeight() / (float) GRID;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) {
                int col = i % GRID;
                int row = i / GRID;
                canvas.drawRect(col * w, row * h, (col + 1) * w, (row + 1) * h, cover);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int col = (int) (event.getX() * GRID / getWidth());
        int row = (int) (event.getY() * GRID / getHeight());
        if (col < 0 || col >= GRID || row < 0 || row >= GRID || scratched[row * GRID + col]) {
            return true;
        }
        scratched[row * GRID + col] = true;
        scratchedCount++;
        invalidate();
        float share = scratchedCount / (float) scratched.length;
        if (listener != null) {
            listener.onRevealPercentChangedListener(this, share);
            if (!revealed && share >= REVEAL_SHARE) {
                revealed = true;
                listener.onRevealed(this);
            }
        }
        return true;
    }
}

package com.selleria.earn_buzzApp;

import com.anupkumarpanwar.scratchview.ScratchView;

public class ScratchRevealListener implements ScratchView.IRevealListener {
   public final ScratchActivity activity;

    public ScratchRevealListener(ScratchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRevealed(ScratchView scratchView) {
        }



    @Override
    public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

    }
}

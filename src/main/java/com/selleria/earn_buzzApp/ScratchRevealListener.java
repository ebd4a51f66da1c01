/*
 * Starts a ScratchBonusTimer when the scratch view reports that it has been revealed, passing this
 * listener, whose public activity field holds the owning ScratchActivity.
 */
package com.selleria.earn_buzzApp;

import app.jalvifen.handlers.ScratchBonusTimer;

import com.anupkumarpanwar.scratchview.ScratchView;

public class ScratchRevealListener implements ScratchView.IRevealListener {
   public final ScratchActivity activity;

    public ScratchRevealListener(ScratchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRevealed(ScratchView scratchView) {
        new ScratchBonusTimer(this, 2000, 1000).start();
        }



    @Override
    public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {

    }
}

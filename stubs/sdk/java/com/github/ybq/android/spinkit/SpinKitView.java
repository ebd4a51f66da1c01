// Stand-in for the SpinKit loading widget (com.github.ybq:Android-SpinKit): a plain progress view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Ignores SpinKit_Style and SpinKit_Color; the real view draws the chosen animation.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * When the top-up radio is checked, copies activity.topupMinimum into minAmount and the radio's
 * label into currencyName. It then unchecks the other three payment radios, so only one choice
 * stays selected.
 */
package app.jalvifen.handlers;

import android.widget.CompoundButton;

import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemBSelectListener implements CompoundButton.OnCheckedChangeListener {

    public final RedeemActivity activity;

    public RedeemBSelectListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Events for unchecking are ignored, so unchecking the other radios below sends their
        // listeners down this no-op path.
        if (isSelected) {
            activity.minAmount = activity.topupMinimum;
            activity.currencyName = activity.topupRadio.getText().toString();

            activity.bkashRadio.setChecked(false);
            activity.paypalRadio.setChecked(false);
            activity.coinbaseRadio.setChecked(false);
            // This radio is already checked, so this call does not change its state and no new
            // event fires.
            activity.topupRadio.setChecked(true);
        }
    }
}

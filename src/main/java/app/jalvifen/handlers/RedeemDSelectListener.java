/*
 * When the paypal radio is checked, copies activity.paypalMinimum into minAmount and the radio's
 * label into currencyName. It then clears the other three radios, so the four radios act as one
 * exclusive group.
 */
package app.jalvifen.handlers;

import android.widget.CompoundButton;

import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemDSelectListener implements CompoundButton.OnCheckedChangeListener {

    public final RedeemActivity activity;

    public RedeemDSelectListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Only a check event acts; the false events caused by clearing the other radios fall
        // through here.
        if (isSelected) {
            activity.minAmount = activity.paypalMinimum;
            activity.currencyName = activity.paypalRadio.getText().toString();

            activity.bkashRadio.setChecked(false);
            activity.paypalRadio.setChecked(true);
            activity.coinbaseRadio.setChecked(false);
            // Clearing the other radios calls their listeners with false, and those listeners
            // ignore it.
            activity.topupRadio.setChecked(false);
        }
    }
}

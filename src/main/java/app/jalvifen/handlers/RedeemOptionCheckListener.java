/*
 * When its radio button becomes checked, selects the bkash payout on RedeemActivity.
 */
package app.jalvifen.handlers;

import android.widget.CompoundButton;

import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RedeemActivity activity;

    public RedeemOptionCheckListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Only a check acts; an uncheck is ignored. The other three radios are cleared by hand,
        // which implies they are not grouped for automatic exclusion. minAmount takes
        // bkashMinimum, and currencyName takes the bkash radio's label, which is later sent as the
        // redeem method.
        if (isSelected){
            activity.minAmount = activity.bkashMinimum;
            activity.currencyName = activity.bkashRadio.getText().toString();
            activity.bkashRadio.setChecked(true);
            activity.paypalRadio.setChecked(false);
            activity.coinbaseRadio.setChecked(false);
            activity.topupRadio.setChecked(false);
        }
    }
}

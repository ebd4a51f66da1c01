/*
 * When the coinbase radio is checked, copies activity.coinbaseMinimum into minAmount and the
 * radio's label into currencyName. It then clears the bkash, paypal and top-up radios, so only one
 * payment choice stays selected.
 */
package app.jalvifen.handlers;

import android.widget.CompoundButton;

import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemCSelectListener implements CompoundButton.OnCheckedChangeListener {

    public final RedeemActivity activity;

    public RedeemCSelectListener(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Events for unchecking do nothing, so the setChecked(false) calls below cannot start
        // further updates.
        if (isSelected) {
            activity.minAmount = activity.coinbaseMinimum;
            activity.currencyName = activity.coinbaseRadio.getText().toString();

            activity.bkashRadio.setChecked(false);
            activity.paypalRadio.setChecked(false);
            // The selected radio is set to checked again; it does not change state, so this does
            // not start another update.
            activity.coinbaseRadio.setChecked(true);
            activity.topupRadio.setChecked(false);
        }
    }
}

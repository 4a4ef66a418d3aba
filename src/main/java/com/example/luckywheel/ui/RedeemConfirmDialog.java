/*
 * Confirmation dialog for redeeming a given number of points. onCreate fills the icon, amount and
 * converted price from the Redeem singleton's current rate and wires both buttons to onClick.
 * Cancel closes the dialog; redeem builds a RedeemRequestDialog, passes it with this dialog to a
 * LookupCallback for the Redeem request, and reports the event to the stats tracker when one
 * exists.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.luckywheel.core.Redeem;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.stats.AdStats;
import com.calveria.luckywheel.R;

public class RedeemConfirmDialog extends ActivityDialog implements View.OnClickListener {
    int pointsRedeem;
    Handler handler;
    /**
     * Fetched once at construction and checked for null before each use.
     */
    AdStats tracker;

    public RedeemConfirmDialog(Activity activity, int pointsRedeem, Handler handler) {
        super(activity);
        this.pointsRedeem = pointsRedeem;
        this.handler = handler;
        tracker = Sdk.getInstance().getAdStats();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.redeem_btn) {
            RedeemRequestDialog requestDialog = new RedeemRequestDialog(getActivity());
            // The request dialog is created but not shown here, and this dialog stays open; the
            // callback receives both.
            Redeem.getInstance().redeem(getContext(), pointsRedeem, new LookupCallback(this, requestDialog));
            if (tracker != null) {
                tracker.onEvent((byte) 1, pointsRedeem, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_confirm_dialog);

        View cancel = findViewById(R.id.cancel_btn);
        View redeem = findViewById(R.id.redeem_btn);
        cancel.setOnClickListener(this);
        redeem.setOnClickListener(this);

        ImageView icon = (ImageView) findViewById(R.id.redeem_icon);
        TextView num = (TextView) findViewById(R.id.redeem_num);
        TextView redeemTo = (TextView) findViewById(R.id.redeem_content);

        Redeem.RedeemRate redeemRate = Redeem.getInstance().getRedeemRate();
        // With no rate available, the icon, amount and text keep their layout defaults.
        if (null != redeemRate) {
            int rate = redeemRate.rate;
            int iconRes = redeemRate.iconRes;

            // For example, 50 points at rate 20 shows a price of 1000.
            int price = pointsRedeem * rate;
            icon.setImageResource(iconRes);
            num.setText(String.valueOf(pointsRedeem));
            redeemTo.setText(getActivity().getString(R.string.redeem_confirm_text, price));
        }
    }
}

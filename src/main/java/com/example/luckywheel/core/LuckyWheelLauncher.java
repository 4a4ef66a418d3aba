/*
 * Opens the wheel screen each time a peer id is set, telling it whether the user differs from the
 * previous call.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.content.Intent;

import com.example.luckywheel.ui.LuckyWheelActivity;

public class LuckyWheelLauncher implements SdkListener {

    private String lastPeerId;

    @Override
    public void init(Context context) {

    }

    @Override
    public void setPeerId(Context context, String peerId) {
        if (context != null) {
            // True on the first call, when lastPeerId is still null; it is updated only when a
            // screen was launched.
            boolean userChanged = !peerId.equals(lastPeerId);
            Intent intent = new Intent(context, LuckyWheelActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_user_changed", userChanged);
            context.startActivity(intent);

            lastPeerId = peerId;
        }
    }
}

/*
 * Contract that Sdk calls on each registered component for init and setPeerId.
 */
package com.example.luckywheel.core;

import android.content.Context;

public interface SdkListener {

    void init(Context context);

    void setPeerId(Context context, String peerId);
}

/*
 * Receives broadcast intents and reads their ".extra.payload" string extra.
 */
package com.quarevel.skinsgames;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the intent carries no extra with this name.
        final String payload = intent.getStringExtra(".extra.payload");
    }
}

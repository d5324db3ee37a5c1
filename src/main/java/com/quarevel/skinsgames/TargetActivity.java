/*
 * Reads the ".extra.payload" string from each intent that reaches the activity: the one that
 * launched it and any later one delivered to an existing instance.
 */
package com.quarevel.skinsgames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TargetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePayload(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not update getIntent(), so the new intent is passed in directly.
        handlePayload(intent);
    }

    private void handlePayload(Intent intent) {
        final String payload = intent.getStringExtra(".extra.payload");
    }
}

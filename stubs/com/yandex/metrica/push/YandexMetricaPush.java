// Stand-in for AppMetrica's push library, which no reachable registry serves. No push service is
// reached; payloads come to TargetActivity and SilentPushReceiver as intents.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}

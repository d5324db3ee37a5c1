// Stand-in for AppMetrica's analytics entry point: the one served analytics library with
// activate(Context, String) rejects the app's placeholder key, so the app could not start with it.
// Nothing is collected or sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, String apiKey) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}

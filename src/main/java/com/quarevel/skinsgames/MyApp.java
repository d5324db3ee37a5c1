/*
 * Sets up AppMetrica when the application process starts. Activation with an API key comes first,
 * followed by automatic activity tracking and push notification initialisation.
 */
package com.quarevel.skinsgames;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.push.YandexMetricaPush;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Активация AppMetrica.
        YandexMetrica.activate(getApplicationContext(), "YOUR_APPMETRICA_API_KEY");

        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this);

        // Инициализация push-уведомлений AppMetrica
        YandexMetricaPush.init(getApplicationContext());
    }

}

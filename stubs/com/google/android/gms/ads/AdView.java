// Stand-in for Google Mobile Ads' AdView, which no reachable registry serves: a plain view that
// layouts can build and that takes a request, with no ad service behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached, so nothing is loaded or shown. */
    public void loadAd(AdRequest request) {
    }
}

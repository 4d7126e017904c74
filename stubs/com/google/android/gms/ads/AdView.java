package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: no network and no ads. It only keeps the request
 * that it is asked to load, so that a run can see that the screen asked for an ad.
 */
public class AdView extends View {

    /** The last request passed to loadAd, null before. */
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: here it only keeps the request. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}

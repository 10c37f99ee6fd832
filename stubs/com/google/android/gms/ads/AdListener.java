// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service, no ad is ever loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

// Stand-in for the Google Mobile Ads SDK, an outside ad service that is not rebuilt here: the app's
// calls run and no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}

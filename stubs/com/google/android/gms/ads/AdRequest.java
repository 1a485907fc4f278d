// Stand-in for the Google Mobile Ads SDK's ad request, which is not served by the registry.
package com.google.android.gms.ads;

public class AdRequest {
}

/*
 * Fills the screen with a WebView that loads the address in the privacy_link string resource; no
 * other navigation or error handling is set up.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page.
 */
public class NTYOPGEA_Priv_policy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_link));
    }
}

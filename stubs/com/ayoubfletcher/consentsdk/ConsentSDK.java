// Stand-in for the ad consent library, which is not served by the registry. It asks for consent
// in a plain dialog and builds ad requests for the ads stand-in.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentSDK {

    private static final List<String> EEA_COUNTRIES = Arrays.asList(
            "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "is",
            "ie", "it", "lv", "li", "lt", "lu", "mt", "nl", "no", "pl", "pt", "ro", "sk", "si",
            "es", "se");

    private final Context context;
    private final String privacyPolicy;

    private ConsentSDK(Builder builder) {
        context = builder.context;
        privacyPolicy = builder.privacyPolicy;
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        public static AlertDialog dialog;
        private final Context context;
        private String privacyPolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        /**
         * The id is ignored here. The library passes publisher ids to Google's consent status
         * lookup.
         */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }

    public void checkConsent(final ConsentCallback callback) {
        Builder.dialog = new AlertDialog.Builder(context)
                .setTitle("Ads")
                .setMessage("This app shows ads. Privacy policy: " + privacyPolicy)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onResult(isUserLocationWithinEea(context));
                    }
                })
                .create();
        Builder.dialog.show();
    }

    /**
     * This stub always returns a plain request. The library adds a non-personalized-ads extra when
     * the user has not consented to personalized ads.
     */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }

    public static boolean isUserLocationWithinEea(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? "" : telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EEA_COUNTRIES.contains(country.toLowerCase(Locale.ROOT));
    }
}

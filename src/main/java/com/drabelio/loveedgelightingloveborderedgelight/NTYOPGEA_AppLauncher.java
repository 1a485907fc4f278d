/*
 * Runs the main launcher screen: it sizes and wires four feature buttons and a more-options popup,
 * checks connectivity and puts ad loading behind a consent step. onCreate first runs a device
 * check that may show a brand-specific autostart dialog. It then either shows the ConsentSDK
 * dialog or goes straight to goToMain, which loads the interstitial and banner and requests
 * PERMISSIONS. Because goToMain can run later from the consent callback, interstitialAd and adView
 * stay null while that dialog is open. Each feature button shows a loaded interstitial first and
 * navigates when the ad closes. The overlay grant is requested with code 123 and reported to the
 * lockscreen util in onActivityResult.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drabelio.lockscreen.NTYOPGEA_LockscreenUtil;
import com.drabelio.lockscreen.NTYOPGEA_SessionManager;

public class NTYOPGEA_AppLauncher extends Activity {

    private ImageView edgeButton;
    private ConsentSDK consentSDK;
    AdView adView;
    //Sessionmanager
    NTYOPGEA_SessionManager sessionManager;
    /**
     * deviceCheck fills PACKAGE_NAME, PACKAGE_ACTIVITY and TITLE before its dialog is shown, and
     * the Allow button reads them when it is pressed.
     */
    String PACKAGE_NAME;
    String PACKAGE_ACTIVITY;
    String TITLE;

    InterstitialAd interstitialAd;
    private ImageView videoButton, lightingButton;
    /**
     * Holds the package-prefixed enablenotch flag, which the notch button sets and
     * openEdgeSettings clears. Consent state is kept in a separate file, as set by setPref.
     */
    SharedPreferences preferences;
    private ImageView moreButton, notchButton;

    /**
     * goToMain passes the whole array to hasPermissions and, if any entry is not granted, to
     * requestPermissions with request code 1.
     */
    String[] PERMISSIONS = {

            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE,
            Manifest.permission.DISABLE_KEYGUARD,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_TASKS,
            Manifest.permission.WAKE_LOCK,
            "android.permission.SYSTEM_OVERLAY_WINDOW",
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_SETTINGS


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntyopgea_applauncher);

        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        //autostart
        sessionManager = new NTYOPGEA_SessionManager(this);
        // Each branch of deviceCheck stores true through setAutoStart, and this guard reads that
        // flag back through getAutoStart.
        if(!sessionManager.getAutoStart()){
            deviceCheck();
        }


        // The builder must exist before checkConsent is called on consentSDK below.
        initConsentSDK(this);

        // The consent dialog appears only when no consent is stored, a network is active and the
        // location check places the user in the EEA. In every other case the ads load at once.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Stores isDone first, so isConsentDone returns true on the next launch. Then
                    // it closes the builder's dialog and starts loading the ads.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {
            goToMain();

        }

        // This Wi-Fi and mobile check is separate from isNetworkAvailable and only chooses between
        // the background and the toast.
        LinearLayout mLayout= findViewById(R.id.rrr);
        boolean connected1 = false;
        boolean connected2 = false;
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo1 = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo1 != null) {
            connected1 = netInfo1.isConnected();
        }
        NetworkInfo netInfo2 = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo2 != null) {
            connected2 = netInfo2.isConnected();
        }

        // The background is set when Wi-Fi or mobile info exists and at least one is connected. A
        // device without one of the radios is judged by the other.
        if ((netInfo1 != null | netInfo2 != null) && (connected1 | connected2)) {
            mLayout.setBackground(getResources().getDrawable(R.drawable.hide_bg));
        } else {

            Toast.makeText(NTYOPGEA_AppLauncher.this, "No Internet Connection", Toast.LENGTH_LONG).show();

        }


        // Both buttons must be looked up here, before initView sets their layout params.
        moreButton=findViewById(R.id.btnmore);
        notchButton=findViewById(R.id.notch_edge);
        notchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same settings flow is shared with openEdgeSettings. This flag tells it to
                // open in notch mode, and openEdgeSettings writes false.
                preferences.edit().putBoolean(getPackageName()+".enablenotch",true).apply();
                startActivity(new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_SettingActivity_notch.class));

            }
        });


        // From API 23 the overlay grant is a settings toggle rather than a runtime permission, so
        // the user is sent to the system screen. The result comes back to onActivityResult with
        // code 123.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 123);

            }
        }



        // Runs after notchButton and moreButton are assigned, and before moreButton gets its
        // listener.
        initView();
        //set more button click and popup windows
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Each tap builds a new popup and view, and every row's listener dismisses this
                // instance.
                final PopupWindow pw = new PopupWindow();
                pw.setBackgroundDrawable(new BitmapDrawable());
                View popupView = layoutInflater.inflate(R.layout.ntyopgea_more_layout,
                        null);

                pw.setContentView(popupView);


                LinearLayout lyMoreApps = popupView.findViewById(R.id.llSetting);
                LinearLayout lyRateUs = popupView.findViewById(R.id.llRate);
                LinearLayout lyShare = popupView.findViewById(R.id.llMore);
                LinearLayout lyPrivacyPolicy = popupView.findViewById(R.id.lyPrivacyPolicy);


                lyMoreApps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(getResources().getString(R.string.more)));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }

                    }
                });

                lyRateUs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                        // The market URI opens this package's store page. Without a handler the
                        // catch leaves the tap with no visible effect beyond closing the popup.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                        }

                    }
                });

                lyShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share text carries the app name and a store link built from the
                        // package name, and the chooser lets the user pick the target app.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody ="Try this awesome application "
                                +getResources().getString(R.string.app_name)
                                +" .click the link to download now http://play.google.com/store/apps/details?id="+ getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                        pw.dismiss();
                    }
                });
                lyPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                        Intent privacyIntent = new Intent(getApplicationContext() , NTYOPGEA_Priv_policy.class);
                        startActivity(privacyIntent);

                    }
                });
                // Focusable together with outside-touchable lets a tap outside the popup, or the
                // back key, dismiss it.
                pw.setFocusable(true);
                pw.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                pw.setOutsideTouchable(true);
                // Shows the popup below the tapped more button, shifted 20 px right and 10 px
                // down.
                pw.showAsDropDown(v, 20,10);


            }
        });


    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay settings request uses code 123. When the grant is confirmed, the
        // lockscreen util's permission subject receives true. A denied grant sends nothing.
        if (requestCode == 123) {
            if (Settings.canDrawOverlays(this)) {
                NTYOPGEA_LockscreenUtil mLockscreenUtil = NTYOPGEA_LockscreenUtil.getInstance(this);
                mLockscreenUtil.getPermissionCheckSubject().onNext(true);
            }
        }
    }


    private void initView() {
        edgeButton = findViewById(R.id.videoBtn);
        videoButton = findViewById(R.id.magicbtn);
        lightingButton = findViewById(R.id.magiclock);

        // The sizes scale with the screen. On 1080x1920 the buttons are 734 x 157 px. On 720x1280
        // integer division rounds down both 528480/1080 and 200960/1920, giving 489 x 104 px.
        int height = (getResources().getDisplayMetrics().heightPixels*157)/1920;
        int width = (getResources().getDisplayMetrics().widthPixels*734)/1080;


        // All four feature buttons share one params object, so they always get the same size and
        // centering.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        params.gravity = Gravity.CENTER;

        lightingButton.setLayoutParams(params);
        videoButton.setLayoutParams(params);
        edgeButton.setLayoutParams(params);
        notchButton.setLayoutParams(params);



        // On 1080x1920 the more button is 144 x 172 px and aligned to the right.
        int height_more = (getResources().getDisplayMetrics().heightPixels*172)/1920;
        int width_more = (getResources().getDisplayMetrics().widthPixels*144)/1080;


        LinearLayout.LayoutParams params_more = new LinearLayout.LayoutParams(width_more,height_more);
        params_more.gravity = Gravity.RIGHT;

        moreButton.setLayoutParams(params_more);




        edgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // interstitialAd is created in goToMain. While the consent dialog is pending it is
                // still null, and the button opens its screen directly.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The listener is replaced on every tap, so when the ad closes only the last
                    // tapped button's destination opens. Navigation waits until the ad is closed.
                    interstitialAd.setAdListener(new AdListener() {


                        @Override
                        public void onAdClosed() {

                            openEdgeSettings();
                        }


                    });
                    interstitialAd.show();
                } else {
                    openEdgeSettings();
                }

            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same ad-then-navigate pattern as the edge button, with the video
                // wallpaper settings as its target.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {


                        @Override
                        public void onAdClosed() {

                            Intent videoIntent = new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_VideoLiveWallpaperSettings.class);
                            startActivity(videoIntent);
                        }


                    });
                    interstitialAd.show();
                } else {
                    Intent videoIntent = new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_VideoLiveWallpaperSettings.class);
                    startActivity(videoIntent);
                }

            }
        });

        lightingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Follows the same pattern again, opening the lighting screen after the ad closes
                // or at once when no ad is loaded.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {


                        @Override
                        public void onAdClosed() {

                            Intent lightingIntent = new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_LightingActivity.class);
                            startActivity(lightingIntent);
                        }


                    });
                    interstitialAd.show();
                } else {
                    Intent lightingIntent = new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_LightingActivity.class);
                    startActivity(lightingIntent);
                }
            }
        });
    }

    /**
     * Shows an autostart dialog only for four brand matches, checking the manufacturer first and
     * then the brand, and points Allow at that vendor's settings activity. Any other device only
     * has the flag stored.
     */
    public void deviceCheck() {
        final String manufacturer = Build.MANUFACTURER;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // TITLE is still null on the first call here, so each branch sets it and calls setTitle
        // again before show.
        builder.setTitle(TITLE);
        builder.setMessage("This devices require additional auto start permission to work properly.");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The component is built at click time from the fields set below. Any failure,
                // such as the activity not existing on the device, is swallowed, and then no toast
                // is shown.
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(PACKAGE_NAME, PACKAGE_ACTIVITY));
                    startActivity(intent);
                    Toast.makeText(NTYOPGEA_AppLauncher.this, "Turn on autostart for this app from the list", Toast.LENGTH_SHORT).show();

                }catch(Exception err){

                }
            }
        });

        if(manufacturer.equalsIgnoreCase("Xiaomi")){
            TITLE = "Xiaomi device detected";
            PACKAGE_NAME = "com.miui.securitycenter";
            PACKAGE_ACTIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";
            sessionManager.setAutoStart(true);
            //Show Alert Dialog
            builder.setTitle(TITLE);
            builder.show();
        }else if(Build.BRAND.equalsIgnoreCase("Letv")){
            TITLE = "Letv device detected";
            PACKAGE_NAME = "com.letv.android.letvsafe";
            PACKAGE_ACTIVITY = "com.letv.android.letvsafe.AutobootManageActivity";
            sessionManager.setAutoStart(true);
            //Show Alert Dialog
            builder.setTitle(TITLE);
            builder.show();
        }else if(Build.BRAND.equalsIgnoreCase("vivo")){
            TITLE = "vivo device detected";
            PACKAGE_NAME = "com.vivo.permissionmanager";
            PACKAGE_ACTIVITY = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
            sessionManager.setAutoStart(true);
            //Show Alert Dialog
            builder.setTitle(TITLE);
            builder.show();
        }else if(Build.BRAND.equalsIgnoreCase("oppo")){
            TITLE = "oppo device detected";
            PACKAGE_NAME = "com.coloros.safecenter";
            PACKAGE_ACTIVITY = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
            sessionManager.setAutoStart(true);
            //Show Alert Dialog
            builder.setTitle(TITLE);
            builder.show();
        }else {
            // An unmatched device gets no dialog but is still marked through setAutoStart(true).
            sessionManager.setAutoStart(true);
        }

    }

    protected void openEdgeSettings() {

        // Clears the flag the notch button sets, so an earlier notch visit does not carry over
        // into the edge screen.
        preferences.edit().putBoolean(getPackageName()+".enablenotch",false).apply();
        startActivity(new Intent(NTYOPGEA_AppLauncher.this,NTYOPGEA_SettingActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The banner is loaded in goToMain, so it is still null while consent is pending.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * check for android 6.0 runtime permissions . if all the permissions are already given
     * then return true otherwise return false.
     *
     * @param context     Context
     * @param permissions String[] list of permissions to check
     * @return boolean return true if already permissions are granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or array, nothing is checked and the method returns
        // true. An empty array also returns true. The loop stops at the first permission that is
        // not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit screen is started as this activity closes.
        startActivity(new Intent(this, NTYOPGEA_ExitActivity.class));
        finish();
    }


    private void loadInterstitial() {

        // Each call creates a new ad object. Its load state is read later only through isLoaded in
        // the button handlers.
        interstitialAd = new InterstitialAd(NTYOPGEA_AppLauncher.this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }


    private void initConsentSDK(Context context) {

        // The privacy link and publisher id come from string resources. checkConsent in onCreate
        // uses this instance.
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG").addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.publisher_id))
                .build();

    }

    private void goToMain() {

        // goToMain runs once per onCreate, either directly or from the consent callback. It loads
        // both ads and then asks for any PERMISSIONS not yet granted.
        loadInterstitial();
        loadBanner();

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);

        }


    }


    void setPref() {

        // Consent state lives in its own consentpreff file under the isDone key.
        SharedPreferences prefs = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isDone", true);
        ed.apply();

    }

    boolean isConsentDone() {

        SharedPreferences prefs = getSharedPreferences("consentpreff", MODE_PRIVATE);
        // Defaults to false, so on a first launch the consent branch in onCreate can run.
        return prefs.getBoolean("isDone", false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks only at the active network. A null result, meaning no active network, counts as
        // offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    private void loadBanner() {
        // The banner view comes from the layout, so setContentView must have run before this call.
        adView = findViewById(R.id.adView);

        adView.loadAd(ConsentSDK.getAdRequest(NTYOPGEA_AppLauncher.this));
    }

}

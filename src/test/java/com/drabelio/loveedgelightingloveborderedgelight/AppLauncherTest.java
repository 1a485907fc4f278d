/*
 * Drives the launcher activity under Robolectric and checks what it shows, starts and stores. It
 * covers the vendor auto-start dialog, the consent dialog flow, the overlay-permission request and
 * its report through NTYOPGEA_LockscreenUtil, the network-dependent background, the more-menu
 * entries, the feature buttons and the exit screen. Each test builds a launcher with launch().
 * setNetworks fakes connectivity before a launch, and nextStarted reads the started intents in
 * order while passing over runtime-permission requests. Preferences and the consent library's
 * static dialog carry over between launches within a test, which the once-only and
 * already-consented checks rely on.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.drabelio.lockscreen.NTYOPGEA_LockscreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private NTYOPGEA_AppLauncher launch() {
        // setup() runs create, start and resume, so the launcher has finished its start-up work
        // when this returns. The intent is the launch intent the package manager reports for this
        // app.
        return Robolectric.buildActivity(NTYOPGEA_AppLauncher.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    /** The intent of the next activity started that is not the permission request. */
    static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent intent;
        // Started intents queue in order. The loop discards requests whose action ends in
        // REQUEST_PERMISSIONS and returns null once the queue is empty.
        do {
            intent = shadow.getNextStartedActivity();
        } while (intent != null && intent.getAction() != null
                && intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return intent;
    }

    private void setNetworks(boolean wifiConnected, boolean mobileConnected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both networks are reported as available; only their connected state differs.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                wifiConnected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true,
                mobileConnected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // The active network is wifi if connected, else mobile if connected, else none. Example:
        // (false, true) makes mobile active.
        shadowOf(manager).setActiveNetworkInfo(wifiConnected ? wifi : mobileConnected ? mobile : null);
    }

    @Test
    public void autoStartDialogShowsOnceOnVendorDevices() {
        // A Xiaomi manufacturer brings up the auto-start prompt. The second launch in the same
        // test finds the flag stored by the first one and shows nothing.
        ShadowBuild.setManufacturer("Xiaomi");
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Xiaomi device detected", shadowOf(dialog).getTitle().toString());

        // This forgets the first dialog, so the null check below concerns the second launch only.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void autoStartDialogIsSkippedOnOtherDevices() {
        ShadowBuild.setManufacturer("Google");
        // Manufacturer and brand are both set, so neither can match the vendor check.
        ShadowBuild.setBrand("google");
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void consentInsideTheEeaIsAskedThenSaved() {
        setNetworks(true, false);
        // Wifi plus a German network country places the device inside the EEA, which is the case
        // where the consent dialog is expected.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        NTYOPGEA_AppLauncher launcher = launch();
        // The consent library keeps its dialog in a static field, which the test reads directly.
        AlertDialog dialog = ConsentSDK.Builder.dialog;
        assertTrue(dialog.isShowing());
        assertFalse(launcher.isConsentDone());
        // A feature button tapped before consent is answered opens its screen without an ad.
        launcher.findViewById(R.id.videoBtn).performClick();
        assertEquals(NTYOPGEA_SettingActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive tap posts work to the main looper; idling it lets the launcher record
        // consent before the checks run.
        shadowOf(launcher.getMainLooper()).idle();
        assertTrue(launcher.isConsentDone());
        assertFalse(dialog.isShowing());
        // After consent, the magic button opens the video wallpaper settings.
        launcher.findViewById(R.id.magicbtn).performClick();
        assertEquals(NTYOPGEA_VideoLiveWallpaperSettings.class.getName(),
                nextStarted(launcher).getComponent().getClassName());
    }

    @Test
    public void consentAlreadyDoneLoadsAdsAtOnce() {
        setNetworks(true, false);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
        // The consent library's done flag is stored before launch, and its static dialog is
        // cleared. A dialog that is still null afterwards proves that none was built.
        context.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
        ConsentSDK.Builder.dialog = null;
        NTYOPGEA_AppLauncher launcher = launch();
        assertNull(ConsentSDK.Builder.dialog);
        // With consent already settled, magiclock goes straight to the lighting screen.
        launcher.findViewById(R.id.magiclock).performClick();
        assertEquals(NTYOPGEA_LightingActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    }

    @Test
    public void overlayPermissionIsAskedAndReportedWhenGranted() {
        // With overlay drawing denied, the launcher asks for the permission screen for a result.
        // Earlier for-result requests are skipped until that action turns up.
        ShadowSettings.setCanDrawOverlays(false);
        NTYOPGEA_AppLauncher launcher = launch();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        while (!Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(request.intent.getAction())) {
            request = shadowOf(launcher).getNextStartedActivityForResult();
        }
        // The results below are fed back with this request, so its code must be the 123 the test
        // expects.
        assertEquals(123, request.requestCode);

        // The observer subscribes before any result arrives, because a PublishSubject replays
        // nothing to later subscribers.
        TestObserver<Boolean> observer = NTYOPGEA_LockscreenUtil.getInstance(launcher).getPermissionCheckSubject().test();
        // A cancelled result while the permission is still denied must emit nothing.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        observer.assertNoValues();

        // The permission is granted before the second result, so that result leads to exactly one
        // true.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        observer.assertValue(true);
    }

    @Test
    public void networkSetsTheBackgroundOrWarns() {
        // A connected mobile network alone counts as online, so the background becomes a bitmap
        // and no warning toast appears.
        setNetworks(false, true);
        NTYOPGEA_AppLauncher launcher = launch();
        assertTrue(launcher.findViewById(R.id.rrr).getBackground() instanceof BitmapDrawable);
        assertNull(ShadowToast.getTextOfLatestToast());

        // With neither network connected, a fresh launch leaves the background empty and shows the
        // warning toast.
        setNetworks(false, false);
        launcher = launch();
        assertNull(launcher.findViewById(R.id.rrr).getBackground());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuOffersItsFourEntries() {
        NTYOPGEA_AppLauncher launcher = launch();
        // Order matters: the checks below read started[i] by index against these entries.
        int[] entries = {R.id.llSetting, R.id.llRate, R.id.llMore, R.id.lyPrivacyPolicy};
        Intent[] started = new Intent[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // The popup is reopened each round because tapping an entry dismisses it.
            launcher.findViewById(R.id.btnmore).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(entries[i]).performClick();
            assertFalse(popup.isShowing());
            started[i] = nextStarted(launcher);
        }
        // The first entry opens the market link held in the more string resource.
        assertEquals(launcher.getString(R.string.more), started[0].getDataString());
        assertTrue(started[0].getDataString().startsWith("market://"));
        // The rate entry links to this app's own store page.
        assertEquals("market://details?id=" + context.getPackageName(), started[1].getDataString());
        // Share goes through a chooser that wraps an ACTION_SEND whose text includes the app name.
        assertEquals(Intent.ACTION_CHOOSER, started[2].getAction());
        Intent share = started[2].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(launcher.getString(R.string.app_name)));
        assertEquals(NTYOPGEA_Priv_policy.class.getName(), started[3].getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsTheShippedPage() throws Exception {
        NTYOPGEA_AppLauncher launcher = launch();
        launcher.findViewById(R.id.btnmore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lyPrivacyPolicy).performClick();
        // The policy screen is built from the intent the menu started, so it runs as it would when
        // launched.
        Activity policy = Robolectric.buildActivity(NTYOPGEA_Priv_policy.class, nextStarted(launcher)).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The WebView is the content frame's first child, because the policy activity sets it as
        // its content view.
        String url = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
        assertEquals(launcher.getString(R.string.privacy_link), url);
        String page;
        try (InputStream in = context.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page.contains("on your device"));
        assertTrue(page.contains("ads"));
    }

    @Test
    public void featureButtonsOpenTheirScreens() {
        NTYOPGEA_AppLauncher launcher = launch();
        // The two border buttons write this key: false for the edge presets and true for the notch
        // ones. Each check below uses a default opposite to the expected value, so only a stored
        // value can pass.
        String notchKey = context.getPackageName() + ".enablenotch";

        launcher.findViewById(R.id.videoBtn).performClick();
        assertEquals(NTYOPGEA_SettingActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        assertFalse(launcher.preferences.getBoolean(notchKey, true));

        launcher.findViewById(R.id.notch_edge).performClick();
        assertEquals(NTYOPGEA_SettingActivity_notch.class.getName(), nextStarted(launcher).getComponent().getClassName());
        assertTrue(launcher.preferences.getBoolean(notchKey, false));

        launcher.findViewById(R.id.magicbtn).performClick();
        assertEquals(NTYOPGEA_VideoLiveWallpaperSettings.class.getName(), nextStarted(launcher).getComponent().getClassName());
        launcher.findViewById(R.id.magiclock).performClick();
        assertEquals(NTYOPGEA_LightingActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreen() {
        // With overlay drawing granted, no overlay permission screen is started, so the next
        // started intent is the exit screen.
        ShadowSettings.setCanDrawOverlays(true);
        NTYOPGEA_AppLauncher launcher = launch();
        // Back finishes the launcher and starts the exit screen instead of leaving at once.
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
        Intent exitIntent = nextStarted(launcher);
        assertEquals(NTYOPGEA_ExitActivity.class.getName(), exitIntent.getComponent().getClassName());

        Activity exit = Robolectric.buildActivity(NTYOPGEA_ExitActivity.class, exitIntent).setup().get();
        // Yes finishes the exit screen without starting anything, so the app closes.
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(nextStarted(exit));

        exit = Robolectric.buildActivity(NTYOPGEA_ExitActivity.class, exitIntent).setup().get();
        // No finishes the exit screen and reopens the launcher.
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(NTYOPGEA_AppLauncher.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        exit = Robolectric.buildActivity(NTYOPGEA_ExitActivity.class, exitIntent).setup().get();
        // Back on the exit screen acts like No and reopens the launcher.
        exit.onBackPressed();
        assertEquals(NTYOPGEA_AppLauncher.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }
}

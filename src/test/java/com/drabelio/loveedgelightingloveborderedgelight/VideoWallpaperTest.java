/*
 * Drives the video wallpaper feature under Robolectric: the settings screen opened from the
 * launcher, the list of bundled clips, the gallery pick, the three playback checkboxes and the
 * engine itself. Settings and engine share state through two preference files and the static
 * NTYOPGEA_Util.media_player. One file, named after the wallpaper class, holds the clip URI; the
 * "abc" file holds the playaudio, loopvideo and offscreen flags. Engine tests seed these
 * preferences, start the engine in the system's call order, then watch the player's shadow state.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {

    /**
     * Robolectric gives each test a fresh application, so preferences written in one test are gone
     * in the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Resource URIs for the two bundled raw clips. Stored values and player data sources are
     * compared against these exact strings.
     */
    private final String redClip = "android.resource://" + context.getPackageName() + "/raw/video_red";
    private final String blueClip = "android.resource://" + context.getPackageName() + "/raw/video_blue";

    private SharedPreferences wallpaperPrefs() {
        return context.getSharedPreferences(NTYOPGEA_VideoLiveWallpaper.wallpaperClassName, Context.MODE_PRIVATE);
    }

    private NTYOPGEA_VideoLiveWallpaperSettings openSettings(Intent intent) {
        return Robolectric.buildActivity(NTYOPGEA_VideoLiveWallpaperSettings.class, intent).setup().get();
    }

    @Test
    public void listOpensSettingsWithTheChosenVideo() {
        NTYOPGEA_AppLauncher launcher = Robolectric.buildActivity(NTYOPGEA_AppLauncher.class).setup().get();
        launcher.findViewById(R.id.magicbtn).performClick();
        NTYOPGEA_VideoLiveWallpaperSettings settings = openSettings(AppLauncherTest.nextStarted(launcher));
        settings.findViewById(R.id.text_raw).performClick();
        Intent listIntent = AppLauncherTest.nextStarted(settings);
        assertEquals(NTYOPGEA_List_Video_Activity.class.getName(), listIntent.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(NTYOPGEA_List_Video_Activity.class, listIntent).setup().get();
        ListView listView = (ListView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, listView.getCount());
        // Items are raw resource names without an extension. video_blue comes first, so position 1
        // is video_red, and the chosen intent must carry it under MESSAGE.
        assertEquals("video_blue", listView.getItemAtPosition(0));
        shadowOf(listView).performItemClick(1);
        Intent chosen = AppLauncherTest.nextStarted(list);
        assertEquals(NTYOPGEA_VideoLiveWallpaperSettings.class.getName(), chosen.getComponent().getClassName());
        assertEquals("video_red", chosen.getStringExtra("MESSAGE"));
    }

    @Test
    public void setWallpaperStoresTheClipAndOpensThePicker() {
        Intent chosen = new Intent(context, NTYOPGEA_VideoLiveWallpaperSettings.class).putExtra("MESSAGE", "video_red");
        NTYOPGEA_VideoLiveWallpaperSettings settings = openSettings(chosen);
        settings.findViewById(R.id.text_setwallpaper).performClick();
        // Only the name video_red was passed in, yet the stored value is the full resource URI
        // built from it, equal to redClip.
        assertEquals(redClip, wallpaperPrefs().getString(context.getString(R.string.uri), null));
        Intent picker = AppLauncherTest.nextStarted(settings);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The extra names the wallpaper service, so the system opens a preview of this app's
        // wallpaper rather than the general chooser.
        ComponentName component = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(context, NTYOPGEA_VideoLiveWallpaper.class), component);
    }

    @Test
    public void setWallpaperWithoutAChosenVideoOnlyWarns() {
        NTYOPGEA_VideoLiveWallpaperSettings settings = openSettings(new Intent(context, NTYOPGEA_VideoLiveWallpaperSettings.class));
        settings.findViewById(R.id.text_setwallpaper).performClick();
        // Without a MESSAGE extra nothing is chosen: the click only shows the toast, writes no URI
        // and starts no activity.
        assertEquals("Please Select Wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(wallpaperPrefs().getString(context.getString(R.string.uri), null));
        assertNull(AppLauncherTest.nextStarted(settings));
    }

    @Test
    public void galleryPickIsStoredAndACancelStoresNothing() throws Exception {
        NTYOPGEA_VideoLiveWallpaperSettings settings = openSettings(new Intent(context, NTYOPGEA_VideoLiveWallpaperSettings.class));
        settings.findViewById(R.id.text_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // The gallery pick is a result request with code 16 and a video MIME filter. The same
        // intent is fed back below as the answered request.
        assertEquals(16, request.requestCode);
        assertEquals("video/*", request.intent.getType());

        // The cancel comes first, with null data, so a stored value afterwards can only come from
        // the OK result.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(wallpaperPrefs().getString(context.getString(R.string.uri), null));

        File picked = new File(context.getFilesDir(), "picked.mp4");
        // An empty file is enough, since only its file URI is stored and nothing is played here.
        new FileOutputStream(picked).close();
        Uri uri = Uri.fromFile(picked);
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(uri.toString(), wallpaperPrefs().getString(context.getString(R.string.uri), null));
    }

    @Test
    public void checkboxesAreSavedAndAppliedToThePlayer() {
        NTYOPGEA_VideoLiveWallpaperSettings settings = openSettings(new Intent(context, NTYOPGEA_VideoLiveWallpaperSettings.class));
        // The checkbox listeners act on the static player, so a fresh one is put there before any
        // box is toggled.
        NTYOPGEA_Util.media_player = new android.media.MediaPlayer();
        ShadowMediaPlayer player = shadowOf(NTYOPGEA_Util.media_player);
        // Each read below uses the opposite of the expected value as its default, so a missing
        // write fails the assertion.
        SharedPreferences abc = context.getSharedPreferences("abc", 0);

        ((CheckBox) settings.findViewById(R.id.playaudio)).setChecked(false);
        assertFalse(abc.getBoolean("playaudio", true));
        // Turning audio off sets the player's volume to zero at once, not just at the next start.
        assertEquals(0f, player.getLeftVolume(), 0f);
        ((CheckBox) settings.findViewById(R.id.loopvideo)).setChecked(false);
        assertFalse(abc.getBoolean("loopvideo", true));
        ((CheckBox) settings.findViewById(R.id.offscreen)).setChecked(true);
        assertTrue(abc.getBoolean("offscreen", false));
    }

    /** Runs the wallpaper's engine as the system does, on a wallpaper's surface holder. */
    private WallpaperService.Engine startEngine(TestSurfaceHolder holder) {
        // ShadowMediaPlayer needs media info for a data source before it can prepare and play it.
        // Each clip is registered as 1000 ms long with no preparation delay.
        for (String clip : new String[]{redClip, blueClip}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(clip)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // setupService creates the service and calls its onCreate. The engine is then made and
        // driven by hand.
        WallpaperService service = Robolectric.setupService(NTYOPGEA_VideoLiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // Create, then surface created, then visible: the order in which the system calls an
        // engine when a wallpaper is shown.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void enginePlaysTheStoredClipWithTheStoredSettings() {
        wallpaperPrefs().edit().putString(context.getString(R.string.uri), redClip).commit();
        // playaudio off and loopvideo on are stored before the engine starts, so the engine must
        // read them at start.
        context.getSharedPreferences("abc", 0).edit().putBoolean("playaudio", false).putBoolean("loopvideo", true).commit();
        TestSurfaceHolder holder = new TestSurfaceHolder();
        WallpaperService.Engine engine = startEngine(holder);

        ShadowMediaPlayer player = shadowOf(NTYOPGEA_Util.media_player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(context, Uri.parse(redClip)), player.getDataSource());
        // Shown through the wrapper, which sets push buffers and swallows setKeepScreenOn.
        assertEquals(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, holder.type);
        assertEquals(0f, player.getLeftVolume(), 0f);
        // With loopvideo on, the player is still started after the clip completes, not stopped.
        player.invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // A change the observer hears applies the stored settings to the player.
        context.getSharedPreferences("abc", 0).edit().putBoolean("playaudio", true).commit();
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        // Idling the main looper delivers the notification to the observer. Without it the volume
        // would still read 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, player.getLeftVolume(), 0f);

        // Kept because destroying the surface clears the static field, yet the released player's
        // state must still be checked.
        android.media.MediaPlayer playing = NTYOPGEA_Util.media_player;
        engine.onSurfaceDestroyed(holder);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertNull(NTYOPGEA_Util.media_player);
        engine.onDestroy();
        // No observer may stay registered on the settings URI once the engine is destroyed.
        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void enginePausesWhenHiddenUnlessOffscreen() {
        wallpaperPrefs().edit().putString(context.getString(R.string.uri), redClip).commit();
        WallpaperService.Engine engine = startEngine(new TestSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(NTYOPGEA_Util.media_player);

        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The flag takes effect at the next visibility change, without any change notification.
        context.getSharedPreferences("abc", 0).edit().putBoolean("offscreen", true).commit();
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void engineSwitchesToANewlyChosenClip() {
        wallpaperPrefs().edit().putString(context.getString(R.string.uri), redClip).commit();
        WallpaperService.Engine engine = startEngine(new TestSurfaceHolder());
        // Kept to check that it is released when the clip changes.
        android.media.MediaPlayer first = NTYOPGEA_Util.media_player;

        engine.onVisibilityChanged(false);
        // The URI changes while the wallpaper is hidden. Showing it again must release the red
        // player and leave a new one started on the blue clip.
        wallpaperPrefs().edit().putString(context.getString(R.string.uri), blueClip).commit();
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        ShadowMediaPlayer player = shadowOf(NTYOPGEA_Util.media_player);
        assertEquals(DataSource.toDataSource(context, Uri.parse(blueClip)), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }
}

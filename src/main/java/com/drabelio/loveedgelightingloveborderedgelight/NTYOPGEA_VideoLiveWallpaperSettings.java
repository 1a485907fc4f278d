/*
 * Settings screen for the video live wallpaper: it picks a video and sets playback options. A
 * video comes either from the "MESSAGE" extra of the launching intent, saved as an
 * android.resource URI, or from a document picker handled in onActivityResult. Either way the URI
 * is written to the wallpaper's preferences under the R.string.uri key. The three checkboxes save
 * to the "abc" preferences and also act at once on the shared NTYOPGEA_Util.media_player when one
 * exists. The volume bar drives the system music stream only while audio is enabled.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;

public class NTYOPGEA_VideoLiveWallpaperSettings extends Activity implements CompoundButton.OnCheckedChangeListener
{
	final static String TAG = NTYOPGEA_VideoLiveWallpaperSettings.class.getCanonicalName();

	ImageView backButton;
	Button text_gallery;
	LinearLayout text_raw, text_setwallpaper, linearseekbar;
	CheckBox offscreen, playaudio, loopvideo;
	AudioManager audio_media;
	PowerManager pm1;
	SeekBar media_seekBar;
	int currentmediaVolume;
	/**
	 * Filled only when the set-wallpaper button is tapped, from the launching intent's "MESSAGE"
	 * extra.
	 */
	String videoPath = null;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ntyopgea_settings_layout);

		loadBanner();

		backButton = findViewById(R.id.backk);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Writes isDone=true to "consentpreff" on every creation, so isConsentDone returns true
		// from then on.
		setPref();
		goToMain();

		pm1 = (PowerManager)getSystemService(Context.POWER_SERVICE);

		text_raw = findViewById(R.id.text_raw);
		text_gallery = findViewById(R.id.text_gallery);
		text_setwallpaper = findViewById(R.id.text_setwallpaper);
		offscreen = findViewById(R.id.offscreen);
		playaudio = findViewById(R.id.playaudio);
		loopvideo = findViewById(R.id.loopvideo);
		media_seekBar = findViewById(R.id.media_seekBar);
		linearseekbar = findViewById(R.id.linearseekbar);

		// The bar's range matches the music stream's volume steps; for example, with a maximum of
		// 15 and a current volume of 7, the bar spans 0–15 and starts at 7.
		audio_media = (AudioManager)getSystemService(AUDIO_SERVICE);
		currentmediaVolume = audio_media.getStreamVolume(AudioManager.STREAM_MUSIC);
		media_seekBar.setMax(audio_media.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		media_seekBar.setProgress(currentmediaVolume);

		videoPath = null;

		// Each box is restored before its listener is attached, so the initial setChecked neither
		// saves nor touches the player.
		offscreen.setChecked(getFromSP("offscreen"));
		offscreen.setOnCheckedChangeListener(this);
		playaudio.setChecked(getFromSP1("playaudio"));
		playaudio.setOnCheckedChangeListener(this);
		loopvideo.setChecked(getFromSP1("loopvideo"));
		loopvideo.setOnCheckedChangeListener(this);

		text_raw.setOnClickListener(new View.OnClickListener() {
			public void onClick(View op) {
				Intent i2 = new Intent(getApplicationContext(), NTYOPGEA_List_Video_Activity.class);
				startActivity(i2);
			}
		});

		text_gallery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View op) {
				getGallery();
			}
		});

		text_setwallpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View op) {
				// The path comes from the intent that started this activity; without a "MESSAGE"
				// extra the toast below is shown instead.
				Intent intent = getIntent();
				videoPath = intent.getStringExtra("MESSAGE");
				if (videoPath != null) {
					Uri fileuri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + videoPath);
					SharedPreferences prefs = getSharedPreferences(NTYOPGEA_VideoLiveWallpaper.wallpaperClassName , Context.MODE_PRIVATE);
					prefs.edit().putString(getString(R.string.uri), fileuri.toString()).commit();
				}
				if (videoPath != null) {
					Intent intent2 = new Intent();
					// Above API 15 the preview for this exact wallpaper component is opened; older
					// versions get the generic live-wallpaper chooser.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
						intent2.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						intent2.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(NTYOPGEA_VideoLiveWallpaper.class.getPackage().getName(), NTYOPGEA_VideoLiveWallpaper.class.getCanonicalName()));
					}
					else {
						intent2.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					}
					startActivity(intent2);
				}
				else {
					Toast.makeText(getApplicationContext(), "Please Select Wallpaper", Toast.LENGTH_SHORT).show();
				}
			}
		});

		media_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Progress is used directly as the stream volume index, with flags 0 so no system
			// volume UI appears; while audio is unchecked, moves are ignored.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (playaudio.isChecked()) {
					audio_media.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	/**
	 * The two readers differ only in default: "offscreen" defaults to false, "playaudio" and
	 * "loopvideo" to true.
	 */
	public boolean getFromSP(String key) {
		return getApplicationContext().getSharedPreferences("abc", MODE_PRIVATE).getBoolean(key, false);
	}

	public boolean getFromSP1(String key) {
		return getApplicationContext().getSharedPreferences("abc", MODE_PRIVATE).getBoolean(key, true);
	}

	/**
	 * commit writes synchronously, so the value is on disk before the method returns.
	 */
	private void saveInSp(String key, boolean value) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("abc", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Dispatches by view id: loopvideo sets the completion behaviour, offscreen is only saved,
		// and playaudio changes volume and bar visibility; any other id saves nothing.
		int id = buttonView.getId();
		if (id != R.id.loopvideo) {
			if (id != R.id.offscreen) {
				if (id == R.id.playaudio) {
					// Exceptions are swallowed here so the preference on the save line is still
					// written.
					try {
						if (isChecked) {
							if (NTYOPGEA_Util.media_player != null) {
								// Volume 1.0/0.0 on both channels mutes or unmutes without
								// stopping playback.
								NTYOPGEA_Util.media_player.setVolume(1.0F, 1.0F);
							}
							linearseekbar.setVisibility(View.VISIBLE);
						}
						else {
							if (NTYOPGEA_Util.media_player != null) {
								NTYOPGEA_Util.media_player.setVolume(0.0F, 0.0F);
							}
							// The bar keeps its layout space while audio is off.
							linearseekbar.setVisibility(View.INVISIBLE);
						}
					}
					catch (Exception e) {
					}
					saveInSp("playaudio", isChecked);
				}
			}
			else {
				saveInSp("offscreen", isChecked);
			}
		}
		else {
			if (isChecked) {
				if (NTYOPGEA_Util.media_player != null) {
					// Restarting on completion makes the video loop; with no current player only
					// the preference changes.
					NTYOPGEA_Util.media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.start();
						}
					});
				}
			}
			else if (NTYOPGEA_Util.media_player != null) {
				// An empty listener replaces the looping one, so playback simply ends at the end
				// of the video.
				NTYOPGEA_Util.media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {

					}
				});
			}
			saveInSp("loopvideo", isChecked);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * OPEN_DOCUMENT with CATEGORY_OPENABLE lets onActivityResult take a persistable permission;
	 * request code 16 must match the check there.
	 */
	void getGallery() {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		}
		else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		intent.setType("video/*");
		startActivityForResult(intent, 16);
	}

	String getFileName(Uri uri) {
		String path = "unknown";
		if (uri.getScheme()
		.compareTo("content") == 0) {
			Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
			// Only the first row is read; if the cursor is null or empty the name stays "unknown".
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
				// DATA column.
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				Uri filesit = Uri.parse(cursor.getString(column_index));
				path = filesit.getLastPathSegment()
				.toString();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		else if (uri.getScheme()
		.compareTo("file") == 0) {
			path = uri.getLastPathSegment()
			.toString();
		}
		else {
			path = path + "_" + uri.getLastPathSegment()
			.toString();
		}
		return path;
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		if (requestCode == 16) {
			// Only missing data ends the handling early; resultCode is not consulted.
			if (resultData == null) {
				return;
			}
			Uri fileuri = resultData.getData();
			SharedPreferences prefs = getSharedPreferences(NTYOPGEA_VideoLiveWallpaper.wallpaperClassName , Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			// The URI is saved before the version check, so it is stored on both branches.
			edit.putString(getString(R.string.uri), fileuri.toString()).commit();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				edit.putString("file_name", getFileName(fileuri));
				edit.commit();
				return;
			}
			// Masks the result flags down to the read/write grant bits, since only those may be
			// persisted; the grant then outlives this activity and survives a restart.
			final int takeFlags = resultData.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			getContentResolver().takePersistableUriPermission(fileuri, takeFlags);
			try {
				// The descriptor is opened and closed straight away, only to check the URI can be
				// read; failures are printed and otherwise ignored.
				ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(fileuri, "r");
				pfd.close();
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops any pending run1 so it cannot fire while the screen is paused.
		handler.removeCallbacks(run1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isWallpaperSetDone) {
			// Posts run1 four seconds after each resume unless isWallpaperSetDone is set.
			handler.postDelayed(run1, 4000);
		}
		else {
			handler.removeCallbacks(run1);
		}
	}

	class Runnable1 implements Runnable {
		final NTYOPGEA_VideoLiveWallpaperSettings activity;

		Runnable1(NTYOPGEA_VideoLiveWallpaperSettings ntyopgeaVideoLiveWallpaperSettings) {
			this.activity = ntyopgeaVideoLiveWallpaperSettings;
		}

		@Override
		public void run() {
		}
	}

	private boolean isWallpaperSetDone = false;
	/**
	 * Created with the activity on its constructing thread, so the fields are ready before
	 * onResume uses them.
	 */
	private Handler handler = new Handler();
	private Runnable run1 = new Runnable1(this);

	void setPref() {
		SharedPreferences settings = getSharedPreferences("consentpreff", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isDone", true);
		editor.apply();
	}

	boolean isConsentDone() {
		SharedPreferences settings = getSharedPreferences("consentpreff", MODE_PRIVATE);
		return settings.getBoolean("isDone", false);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, which counts as unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void loadBanner() {
		// Requires setContentView to have run first, as it does in onCreate, or findViewById
		// returns null.
		adView = findViewById(R.id.adView);
		adView.loadAd(ConsentSDK.getAdRequest(this));
	}

	private void goToMain() {
	}
}

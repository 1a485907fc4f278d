package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.io.IOException;
import java.util.Arrays;

/**
 * Grid of border colour presets. A tap on a thumbnail stores its colours through
 * setColorPreference and opens the border wallpaper's picker.
 */
public class NTYOPGEA_SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView gridView = new GridView(this);
        // Two thumbnails per row.
        gridView.setNumColumns(2);
        gridView.setAdapter(createAdapter());
        setContentView(gridView);
    }

    /**
     * onCreate calls this once. Subclasses override it to show another asset folder and adapter.
     */
    BaseAdapter createAdapter() {
        return new NTYOPGEA_GalleryAdapter_thumb(this, listThumbnails("thumb1"));
    }

    /** The file names in an assets folder, in preset order. */
    String[] listThumbnails(String folder) {
        try {
            String[] fileNames = getAssets().list(folder);
            // The asset manager gives no order guarantee, so sorting gives each thumbnail a fixed
            // grid position.
            Arrays.sort(fileNames);
            return fileNames;
        } catch (IOException e) {
            // An unreadable folder gives an empty grid rather than a crash.
            return new String[0];
        }
    }

    /** Stores a border colour where NTYOPGEA_BorderlightWallpaperService reads it. */
    public void setColorPreference(int slot, int color) {
        // Slot 2, for example, is stored under "<package name>.color.2", the key
        // NTYOPGEA_LightingActivity reads. The tests use slots 1 to 4.
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt(getPackageName() + ".color." + slot, color).apply();
    }
}

package com.drabelio.loveedgelightingloveborderedgelight;

import android.widget.BaseAdapter;

/**
 * The preset grid for the notch border, over the "thumb" assets.
 */
public class NTYOPGEA_SettingActivity_notch extends NTYOPGEA_SettingActivity {

    @Override
    BaseAdapter createAdapter() {
        // Reads "thumb" where the parent reads "thumb1". Both get the same sorting.
        return new NTYOPGEA_GalleryAdapter_thumb_notch(this, listThumbnails("thumb"));
    }
}

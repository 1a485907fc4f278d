/*
 * Shows one thumbnail per asset name passed to the constructor, loading each image from the app's
 * assets under thumb/, and turns a tap on a thumbnail into a four-colour border preset. getView
 * inflates a row layout only when no recycled view is supplied, sizes the thumbnail and play-icon
 * views against a 1080 by 1920 reference screen, and caches both views in a ViewHolder stored as
 * the row's tag. On every bind it decodes the asset for that position and attaches a fresh click
 * listener. The listener maps the tapped position, 0 to 49, to four colours, stores them through
 * setColorPreference on the hosting activity, and then calls setToWallPaper. The same Context is
 * used for resources, assets and those calls, so the adapter must be built with an
 * NTYOPGEA_SettingActivity_notch instance for taps to work.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Adapter over a plain array of asset file names; item identity is the array index, and the colour
 * preset a tap applies also depends only on that index, not on the file name stored there.
 */
public class NTYOPGEA_GalleryAdapter_thumb_notch extends BaseAdapter {
    /**
     * Constructor's Context, used for display metrics, the asset manager and, on tap, cast to
     * NTYOPGEA_SettingActivity_notch; any other Context type makes the tap handler throw
     * ClassCastException.
     */
    Context context;

    int newwidth, newheight;
    /**
     * Set in the constructor to half the screen width in pixels and that value plus 100; on a 1080
     * pixel wide screen they are 540 and 640.
     */
    int width, height;
    public static String videoName, videoName1;
    File[] listFile;
    /**
     * Asset names relative to the thumb/ folder; its length is the item count and its order
     * decides which image appears at each position, while the palette a position applies is fixed
     * in the click handler, so reordering this array changes which palette each image triggers.
     */
    String[] fileNames;

    LayoutInflater inflater;
    String applicationname;

    /**
     * Keeps the array reference as given and fetches the inflater once so every new row reuses it;
     * thumbIds must be non-null because getCount reads its length.
     */
    public NTYOPGEA_GalleryAdapter_thumb_notch(Context c, String[] thumbIds) {
        // The inflater comes from the Context's system service and is reused for every row created
        // in getView.
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = c;
        fileNames = thumbIds;

        // Integer division truncates, so an odd width such as 1081 pixels gives 540, not 540.5.
        width = c.getResources().getDisplayMetrics().widthPixels / 2;
        // The extra 100 is added in raw pixels, not scaled by density, so the gap between width
        // and height is the same on every screen.
        height = width + 100;
    }

    @Override
    public int getCount() {
        // Reads the array length directly, so a null array throws NullPointerException here and an
        // empty array shows no rows.
        return fileNames.length;
    }

    @Override
    public String getItem(int position) {
        // Returns the asset name at that index; an index outside 0 to length minus 1 throws
        // ArrayIndexOutOfBoundsException.
        return fileNames[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay tied to the same image while the array
        // is not replaced or reordered.
        return position;
    }

    /**
     * Caches the views found in a row so a recycled row skips findViewById; the instance lives in
     * the row's tag, so a recycled row only has one if it was built by this adapter.
     */
    class ViewHolder {
        ImageView imageview;
        TextView tv;
        FrameLayout frm;
        ImageView img_play;
    }

    /**
     * Builds or reuses a row, then on each call reloads the image and replaces the click listener,
     * because a recycled row still holds the bitmap and listener of the position it showed before.
     */
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // sized once here; the sizing is skipped for recycled rows, which keep the sizes set when
        // they were first built.
        if (convertView == null) {
            // Inflating with a null root, which is why InflateParams is suppressed, means the root
            // element's layout_ attributes from XML are not applied; the child views are sized
            // explicitly below.
            convertView = inflater.inflate(R.layout.ntyopgea_row1, null);
            viewHolder = new ViewHolder();
            viewHolder.imageview = convertView.findViewById(R.id.thumbnail1);
            viewHolder.img_play = convertView.findViewById(R.id.play_thumb1);
            // Multiplying before dividing keeps integer precision: on 1080 by 1920 the play icon
            // is 340 by 410 pixels, and on 720 by 1280 it is 244800/1080 = 226 by 524800/1920 =
            // 273 pixels after truncation.
            RelativeLayout.LayoutParams layImg_Play = new RelativeLayout.LayoutParams(340 * (context.getResources().getDisplayMetrics().widthPixels) / 1080, 410 * (context.getResources().getDisplayMetrics().heightPixels) / 1920);
            // CENTER_IN_PARENT centres the play icon within its RelativeLayout parent instead of
            // leaving it at the top-left corner.
            layImg_Play.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewHolder.img_play.setLayoutParams(layImg_Play);
            FrameLayout.LayoutParams layoutParams;
            // Width and height scale separately, against 1080 and 1920, so the box follows the
            // screen's own aspect ratio; at 1080 by 1920 the thumbnail area is 340 by 450, 40
            // pixels taller than the play icon.
            layoutParams = new FrameLayout.LayoutParams(340 * (context.getResources().getDisplayMetrics().widthPixels) / 1080, 450 * (context.getResources().getDisplayMetrics().heightPixels) / 1920);
            // Centres the thumbnail within its FrameLayout parent, so the smaller play icon and
            // the image share a centre point.
            layoutParams.gravity = Gravity.CENTER;

            // Margins are raw pixels, 5 above and 5 below with none at the sides, so they look
            // thinner on denser screens.
            layoutParams.setMargins(0, 5, 0, 5);
            viewHolder.imageview.setLayoutParams(layoutParams);
            // Storing the holder as the tag is what lets the else branch recover the same view
            // references when this row is recycled.
            convertView.setTag(viewHolder);
        } else {
            // The cast assumes every recycled row came from this adapter's own inflation above,
            // where the tag was set.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image is reopened and decoded on every bind with no cache, so scrolling back to a
        // row decodes its asset again.
        InputStream istr = null;
        try {
            // The array entry is appended to the thumb/ prefix as given, so a name containing a
            // slash reaches a subfolder and an empty name opens the folder path itself.
            istr = context.getAssets().open("thumb/" + fileNames[position]);
        } catch (IOException ex) {
            // A failed open is only logged; execution continues with a null stream rather than
            // leaving the row out.
            ex.printStackTrace();
        }
        // A missing asset leaves istr null, which decodes to a null bitmap and clears the image
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        // The stream is closed only after decodeStream has read it; closing first would leave
        // nothing to decode.
        try {
            // The null check covers the failed-open case above, where there is nothing to close.
            if (istr != null) {
                istr.close();
            }
        } catch (IOException ex) {
            // A failure while closing is logged and ignored because the bitmap has already been
            // decoded by then.
            ex.printStackTrace();
        }
        // Setting the bitmap unconditionally, null included, replaces whatever image a recycled
        // row still showed from its earlier position.
        viewHolder.imageview.setImageBitmap(bitmap);

        // A new listener is attached on every bind so the captured position matches the row's
        // current item; only the thumbnail image reacts to taps, not the rest of the row.
        viewHolder.imageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each branch stores four colours in preference slots 1 to 4 through the hosting
                // activity and then calls setToWallPaper; Color.parseColor on a #RRGGBB string
                // returns a fully opaque colour. Positions 0 to 49 each have a branch, and a tap
                // on any higher position matches none and does nothing.
                if (position == 0) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#0d9cf5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#0d9cf5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#0d9cf5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 0 writes one colour to slots 1 to 3 and Color.BLACK to slot 4; the
                    // colours are stored before the wallpaper call runs, so anything that call
                    // reads from those slots already holds the new values.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    // The service object is created fresh on each tap, used only for this one call
                    // with the adapter's Context, and not kept afterwards.
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 1) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#daf50d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#daf50d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#daf50d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 1 follows the same pattern as position 0: one colour in slots 1 to
                    // 3, black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 2) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ac0df5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ac0df5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ac0df5"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 2 again repeats one colour in slots 1 to 3 with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 3) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#f5720d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#f5720d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#f5720d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 3 stores a single colour three times plus black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 4) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#f50de9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#f50de9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#f50de9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 4 uses the same one-colour-plus-black layout as the branches above
                    // it.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 5) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#a3d7f7"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#a3d7f7"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#a3d7f7"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 5 writes one colour to slots 1 to 3 and black to slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 6) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#0df55e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#0df55e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#0df55e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 6 is the last of the opening run of single-colour presets;
                    // positions 0 through 6 all fill slots 1 to 3 with one value and slot 4 with
                    // black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 7) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#3c1cff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff0100"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#a4f300"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 7 is the first preset with three different colours in slots 1 to 3,
                    // still with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 8) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ee4345"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#c8ae55"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#acdb20"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#c0c152"));
                    // Position 8 sets four distinct colours, including a parsed colour rather than
                    // black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 9) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#7162ed"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#abc1e7"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#bbe7e8"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#92abef"));
                    // Position 9 also stores four distinct parsed colours, none of them black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 10) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#59f834"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#9df1b4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#a5fbe6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#9ef2c2"));
                    // Position 10 likewise fills all four slots with different parsed colours.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 11) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#e0e8f1"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#e0e8f1"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#e0e8f1"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 11 returns to one colour in slots 1 to 3 and black in slot 4; its
                    // slot colour reappears as slot 4 of position 14.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 12) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#1482ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff1482"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#67ca10"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#7210ca"));
                    // Position 12 stores four distinct colours across the slots.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 13) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#cda3b9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#cda3b9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#cda3b9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 13 repeats one colour in slots 1 to 3 with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 14) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#004080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#004080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#004080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#e0e8f1"));
                    // Position 14 fills slots 1 to 3 with one colour and uses position 11's slot
                    // colour for slot 4 instead of black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 15) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 15 writes #804040 to slots 1 to 3 and black to slot 4; position 34
                    // stores exactly the same four values, so both thumbnails apply the same
                    // preset.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 16) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#f1137b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#f1137b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#f1137b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 16 stores one colour in slots 1 to 3 and black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 17) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#008080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#008080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#008080"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 17 follows the same single-colour-plus-black layout.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 18) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#595900"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#595900"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#595900"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ff0000"));
                    // Position 18 pairs one colour in slots 1 to 3 with a different parsed colour,
                    // not black, in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 19) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#a6a618"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#a6a618"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#a6a618"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 19 repeats one colour in slots 1 to 3 with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 20) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#f26b6b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#f26b6b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#f26b6b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#f2f26b"));
                    // Position 20 uses one colour for slots 1 to 3 and a different parsed colour
                    // for slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 21) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#00ffdb"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#0023ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#0023ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 21 gives slot 1 its own colour, slots 2 and 3 a shared second
                    // colour, and slot 4 black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 22) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#00ffd6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#00ffd6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#00ffd6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 22 writes one colour to slots 1 to 3 and black to slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 23) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ff5e5e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff5e5e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ff5e5e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 23 follows the same one-colour-plus-black layout.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 24) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#5f5fff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff5fff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#fffe5e"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 24 stores three different colours in slots 1 to 3 and black in slot
                    // 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 25) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#b292a9"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#5e1eff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ffffff"));
                    // Position 25 uses four distinct colours, with slot 3 sharing #804040 with
                    // position 15 and slot 4 set to #ffffff.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 26) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#88a288"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#c81cc8"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#7b687b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 26 stores three different colours plus black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 27) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ff6b47"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#00bdc6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 27 has three different colours, slot 3 again #804040, and black in
                    // slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 28) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#000063"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#000063"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#000063"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ffffff"));
                    // Position 28 repeats one colour in slots 1 to 3 and uses #ffffff for slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 29) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#513667"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#513667"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#513667"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ffffff"));
                    // Position 29 follows the same layout as position 28 with its own slot colour;
                    // that colour is reused in slot 3 of position 37.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 30) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#9efaff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#9efaff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#9efaff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 30 writes one colour to slots 1 to 3 and black to slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 31) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ffc4fb"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ffc4fb"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ffc4fb"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 31 repeats one colour three times plus black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 32) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ffc7c4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ffc7c4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ffc7c4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 32 stores one colour in slots 1 to 3 and black in slot 4; that
                    // colour is reused in slot 2 of position 37.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 33) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#78787b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ffffff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ffffff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 33 gives slot 1 its own colour, slots 2 and 3 #ffffff, and slot 4
                    // black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 34) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 34 writes the same four values as position 15, so tapping either
                    // thumbnail leaves identical preferences.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 35) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#a29d51"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#a29d51"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#65999f"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 35 shares one colour between slots 1 and 2, uses another for slot
                    // 3, and black for slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 36) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#6d0271"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ffffff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#6d0271"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 36 puts the same colour in slots 1 and 3, #ffffff in slot 2, and
                    // black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 37) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#0b4f68"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ffc7c4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#513667"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 37 combines a new colour in slot 1 with position 32's colour in
                    // slot 2 and position 29's colour in slot 3, then black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 38) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#8a9300"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#464293"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#a9a6df"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 38 stores three different colours in slots 1 to 3 and black in slot
                    // 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 39) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#70ff78"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff0b00"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#98ff9d"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 39 likewise sets three distinct colours plus black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 40) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#631313"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#9999c6"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#f06666"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ffffff"));
                    // Position 40 stores three distinct colours with #ffffff in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 41) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#2020ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#6cff6c"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ffdeff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#feff77"));
                    // Position 41 fills all four slots with distinct parsed colours.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 42) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ffa8fa"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#f0f0f0"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#347b7b"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 42 uses three distinct colours plus black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 43) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#04ffff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#ff50ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ffe8ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 43 follows the same three-colour-plus-black layout.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 44) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#feff81"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#fefff3"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#7366ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 44 stores three distinct colours and black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 45) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#dbd8ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#0affff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#3c3c2f"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 45 sets three distinct colours with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 46) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#3c0039"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#c300ba"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#ff00f2"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.parseColor("#ffffff"));
                    // Position 46 stores three distinct colours and #ffffff in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 47) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#98f9ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#fdffe4"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#0000ff"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 47 uses three distinct colours plus black.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 48) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#ff0000"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#0000b1"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#fffd00"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 48 stores three distinct colours with black in slot 4.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    obj_extra_first.setToWallPaper(context);
                } else if (position == 49) {
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(1, Color.parseColor("#fffd4c"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(2, Color.parseColor("#515100"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(3, Color.parseColor("#804040"));
                    ((NTYOPGEA_SettingActivity_notch) context).setColorPreference(4, Color.BLACK);
                    // Position 49 is the last handled index, with slot 3 again #804040 and black
                    // in slot 4; a thumbnail array longer than 50 entries leaves every later image
                    // with no effect when tapped.
                    NTYOPGEA_BorderlightWallpaperService obj_extra_first = new NTYOPGEA_BorderlightWallpaperService();
                    // As in every branch, the wallpaper call comes after all four preferences have
                    // been written.
                    obj_extra_first.setToWallPaper(context);
                }
            }
        });

        // The same row instance is returned whether inflated or recycled, now holding this
        // position's bitmap and listener.
        return convertView;
    }


}

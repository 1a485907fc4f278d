/*
 * Backs an AdapterView of preset thumbnails. Each entry in fileNames names an image under the
 * assets folder thumb1/, which getView decodes and shows. Tapping an image writes a four-slot
 * colour preset through the hosting activity and then calls setToWallPaper. Only the position
 * links a thumbnail to its preset, so the order of fileNames must match the branches for positions
 * 0 to 49 in the click handler. Row views are recycled through a ViewHolder tag, while the bitmap
 * and the click listener are rebound on every getView call.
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

/** Gallery Adapter */

public class NTYOPGEA_GalleryAdapter_thumb extends BaseAdapter {
	/**
	 * Set in the constructor to half the screen width in pixels, for example 540 on a
	 * 1080-pixel-wide screen.
	 */
	int width;
	/**
	 * Set in the constructor to the half-width plus 100 pixels, for example 540 + 100 = 640 on a
	 * 1080-pixel-wide screen.
	 */
	int height;
	int newwidth;
	int newheight;

	String applicationname;
	/**
	 * Used for resources, assets and display metrics, and cast to NTYOPGEA_SettingActivity inside
	 * the click handler, so it must be that activity or a click throws ClassCastException.
	 */
	Context context;
	/**
	 * Obtained once from the context's layout inflater service and reused for every new row in
	 * getView.
	 */
	LayoutInflater inflater;
	File[] listFile;
	/**
	 * Asset file names relative to thumb1/; the array's length is the item count, and each index
	 * is also the preset index used on click.
	 */
	String[] fileNames;
	public static String videoName;
	public static String videoName1;

	/**
	 * The caller supplies a non-null name array whose order matches the preset branches; the
	 * context must support getSystemService and getResources here, and must be the settings
	 * activity by the time a thumbnail is clicked.
	 */
	public NTYOPGEA_GalleryAdapter_thumb(Context context, String[] fileNames) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.fileNames = fileNames;
		// Integer division drops the remainder, so an odd width such as 1081 gives 540.
		width = context.getResources().getDisplayMetrics().widthPixels / 2;

		height = width + 100;
	}

	/**
	 * A null fileNames array would throw here, because the count is read straight from its length.
	 */
	@Override
	public int getCount() {
		return fileNames.length;
	}

	/**
	 * Out-of-range positions throw ArrayIndexOutOfBoundsException rather than returning null,
	 * since the array is indexed directly.
	 */
	@Override
	public String getItem(int position) {
		return fileNames[position];
	}

	/**
	 * The id is simply the position, so ids follow the array order and change if the array is
	 * reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflating with a null parent is what the lint suppression covers; the row root then gets no
	 * layout params from its XML parent, so the two child views are sized explicitly in code
	 * below.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means the AdapterView has nothing to recycle, so a new row is inflated and
		// its child lookups are cached once in a ViewHolder.
		if (view == null) {
			view = inflater.inflate(R.layout.ntyopgea_row1, null);
			holder = new ViewHolder();
			// Both ids must exist in ntyopgea_row1; otherwise findViewById returns null and the
			// setLayoutParams calls below fail.
			holder.imageview = view.findViewById(R.id.thumbnail1);
			holder.img_play = view.findViewById(R.id.play_thumb1);

			// Sizes scale the 1080x1920 reference design to the real screen, multiplying before
			// dividing to keep integer precision. On a 720x1280 screen the width is 720*340/1080 =
			// 226 and the height is 1280*410/1920 = 273 pixels.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					context.getResources().getDisplayMetrics().widthPixels * 340 / 1080,
					context.getResources().getDisplayMetrics().heightPixels * 410 / 1920);
			// Centring only takes effect if the play view's parent is a RelativeLayout, which is
			// what these params are built for.
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			holder.img_play.setLayoutParams(rlp);

			// The image view gets the same width ratio but a taller height ratio of 450/1920. On
			// 1080x1920 that gives 340x450 pixels; on 720x1280 it gives 226x300.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					context.getResources().getDisplayMetrics().widthPixels * 340 / 1080,
					context.getResources().getDisplayMetrics().heightPixels * 450 / 1920);
			lp.gravity = Gravity.CENTER;
			// Margins are raw pixels, not dp, so the 5-pixel top and bottom gap looks smaller on
			// dense screens.
			lp.setMargins(0, 5, 0, 5);
			holder.imageview.setLayoutParams(lp);

			// Storing the holder on the view lets later calls with a recycled row skip inflation
			// and the child lookups.
			view.setTag(holder);
		} else {
			// Recycled rows keep the sizes set when they were first inflated, so only the image
			// and listener need updating below.
			holder = (ViewHolder) view.getTag();
		}
		// Starts as null so that, if opening the asset fails, the decode and close steps still run
		// against a null stream.
		InputStream ims = null;
		try {

			// Reads the asset synchronously on the calling thread; the file name comes straight
			// from fileNames, so a name with no matching file under thumb1/ lands in the catch
			// below.
			ims = context.getAssets().open("thumb1/" + fileNames[position]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Decoding happens on every bind, recycled or not, so scrolling re-reads each visible
		// asset. For a null stream the platform decoder returns null.
		Bitmap bitmap = BitmapFactory.decodeStream(ims);
		try {
			// The stream is closed right after decoding because the bitmap no longer needs it; the
			// null check covers the failed-open case.
			if (ims != null) {
				ims.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null bitmap clears the image view, so a recycled row never keeps the previous item's
		// picture when this item's asset fails.
		holder.imageview.setImageBitmap(bitmap);
		// The listener is replaced on each bind so that a recycled view captures the current final
		// position and not the one it was first inflated for.
		holder.imageview.setOnClickListener(new View.OnClickListener() {
			// Picks a preset by position through an if-else chain covering 0 to 49. Each branch
			// writes slots 1 to 4 in order through setColorPreference on the cast context, then
			// creates a new service object and calls setToWallPaper with the context. A position
			// above 49 matches no branch, so the click does nothing.
			@Override
			public void onClick(final View view) {
				// Each thumbnail applies a preset of four colours and then sets the wallpaper
				if (position == 0){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1,Color.parseColor("#0d9cf5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#0d9cf5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#0d9cf5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					// Position 0 shows the common pattern: one colour in slots 1 to 3 and
					// Color.BLACK in slot 4. The service call comes only after all four slots are
					// written.
					NTYOPGEA_BorderlightWallpaperService w=new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 1){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#daf50d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#daf50d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#daf50d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					// A new NTYOPGEA_BorderlightWallpaperService instance is built for each click
					// rather than shared, and only setToWallPaper is called on it.
					NTYOPGEA_BorderlightWallpaperService w=new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 2){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ac0df5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ac0df5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ac0df5"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					// Same uniform three-slot pattern as position 0; only the hex value differs.
					// parseColor turns a six-digit #RRGGBB string into an opaque ARGB int.
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 3){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#f5720d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#f5720d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#f5720d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Positions 0 through 6 differ only in the shared colour of slots 1 to 3, with
					// slot 4 always Color.BLACK.
					w.setToWallPaper(context);
				}
				else if (position == 4){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1,Color.parseColor("#f50de9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#f50de9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#f50de9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 5){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#a3d7f7"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#a3d7f7"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#a3d7f7"));
					((NTYOPGEA_SettingActivity)context). setColorPreference(4,Color.BLACK);
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Six-digit strings get a full alpha byte from parseColor, so every preset
					// colour written here is fully opaque.
					w.setToWallPaper(context);

				}else if (position == 6){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#0df55e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#0df55e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#0df55e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 7){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#3c1cff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2, Color.parseColor("#ff0100"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#a4f300"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.BLACK);
					// Position 7 is the first preset whose first three slots hold three different
					// colours; slot 4 stays black.
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}else if (position == 8){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ee4345"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2, Color.parseColor("#c8ae55"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#acdb20"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#c0c152"));
					// Position 8 is the first preset where slot 4 is not black: all four slots
					// hold distinct values.
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 9){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#7162ed"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2, Color.parseColor("#abc1e7"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#bbe7e8"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#92abef"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Like position 8, all four slots of position 9 get separate colours.
					w.setToWallPaper(context);

				}
				else if (position == 10){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#59f834"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2, Color.parseColor("#9df1b4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#a5fbe6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#9ef2c2"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 11){

					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#e0e8f1"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#e0e8f1"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#e0e8f1"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					// From here on slot 4 uses parseColor("#000000"), which yields 0xFF000000, the
					// same int as Color.BLACK used in earlier branches.
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);
				}
				else if (position == 12){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#1482ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ff1482"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#67ca10"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#7210ca"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 12 sets four distinct colours, so no slot repeats another in this
					// preset.
					w.setToWallPaper(context);

				}
				else if (position == 13){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#cda3b9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#cda3b9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#cda3b9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 14){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#004080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#004080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#004080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#e0e8f1"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Slot 4 here takes #e0e8f1, the value position 11 uses for slots 1 to 3, so
					// the two presets swap which slots are light.
					w.setToWallPaper(context);

				}
				else if (position == 15){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 16){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#f1137b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#f1137b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#f1137b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Same layout as positions 11, 13, 15 and 17: one colour in slots 1 to 3 and
					// #000000 in slot 4.
					w.setToWallPaper(context);

				}

				else if (position == 17){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#008080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#008080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#008080"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 18){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#595900"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#595900"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#595900"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ff0000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 18 keeps the uniform first three slots but writes #ff0000 into slot
					// 4 instead of black.
					w.setToWallPaper(context);

				}
				else if (position == 19){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#a6a618"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#a6a618"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#a6a618"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 20){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#f26b6b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#f26b6b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#f26b6b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#f2f26b"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Slot 4 here gets #f2f26b, so this preset pairs a uniform first three slots
					// with a non-black fourth colour.
					w.setToWallPaper(context);

				}
				else if (position == 21){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#00ffdb"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#0023ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#0023ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 21 splits the slots: slot 1 has its own colour while slots 2 and 3
					// share #0023ff.
					w.setToWallPaper(context);

				}
				else if (position == 22){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#00ffd6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#00ffd6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#00ffd6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 23){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ff5e5e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ff5e5e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ff5e5e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Uniform three-slot preset with black in slot 4, the same shape as position
					// 22 above.
					w.setToWallPaper(context);

				}
				else if (position == 24){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#5f5fff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ff5fff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#fffe5e"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 25){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#b292a9"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#5e1eff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ffffff"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 25 sets three different colours and #ffffff in slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 26){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#88a288"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#c81cc8"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#7b687b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Three distinct colours in slots 1 to 3 with black in slot 4, matching the
					// shape of position 27 below.
					w.setToWallPaper(context);

				}
				else if (position == 27){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ff6b47"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#00bdc6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 28){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#000063"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#000063"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#000063"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ffffff"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 28 inverts the usual slot 4 choice: the shared colour is dark and
					// slot 4 is #ffffff.
					w.setToWallPaper(context);

				}
				else if (position == 29){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#513667"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#513667"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#513667"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ffffff"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 29 follows the same shape as 28: one shared colour in slots 1 to 3
					// and white in slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 30){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#9efaff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#9efaff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#9efaff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 31){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ffc4fb"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ffc4fb"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ffc4fb"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Uniform first three slots with black in slot 4, like positions 30 and 32.
					w.setToWallPaper(context);

				}
				else if (position == 32){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ffc7c4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ffc7c4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ffc7c4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 33){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#78787b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ffffff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ffffff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 33 writes slot 1 alone and #ffffff into both slots 2 and 3, with
					// black last.
					w.setToWallPaper(context);

				}
				else if (position == 34){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 35){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#a29d51"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#a29d51"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#65999f"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 35 repeats one colour in slots 1 and 2 and gives slot 3 a different
					// value.
					w.setToWallPaper(context);

				}
				else if (position == 36){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#6d0271"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ffffff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#6d0271"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 36 puts the same colour in slots 1 and 3 with #ffffff between them
					// in slot 2.
					w.setToWallPaper(context);

				}
				else if (position == 37){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#0b4f68"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ffc7c4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#513667"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 38){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#8a9300"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#464293"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#a9a6df"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Three distinct colours plus black, as in positions 37 and 39.
					w.setToWallPaper(context);

				}
				else if (position == 39){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#70ff78"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ff0b00"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#98ff9d"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 40){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#631313"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#9999c6"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#f06666"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ffffff"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 40 sets three distinct colours with #ffffff in slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 41){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#2020ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#6cff6c"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ffdeff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#feff77"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 41 fills all four slots with separate colours, including a
					// non-black slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 42){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ffa8fa"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#f0f0f0"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#347b7b"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 43){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#04ffff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#ff50ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ffe8ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Three distinct colours then black; positions 42 to 45 all end with #000000
					// in slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 44){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#feff81"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#fefff3"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#7366ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 45){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#dbd8ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#0affff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#3c3c2f"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 46){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#3c0039"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#c300ba"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#ff00f2"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#ffffff"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 46 sets three distinct colours with #ffffff in slot 4.
					w.setToWallPaper(context);

				}
				else if (position == 47){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#98f9ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#fdffe4"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#0000ff"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					w.setToWallPaper(context);

				}
				else if (position == 48){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#ff0000"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#0000b1"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#fffd00"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Three separate colours then black, the same shape as position 47 above.
					w.setToWallPaper(context);

				}
				else if (position == 49){
					((NTYOPGEA_SettingActivity)context).setColorPreference(1, Color.parseColor("#fffd4c"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(2,Color.parseColor("#515100"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(3,Color.parseColor("#804040"));
					((NTYOPGEA_SettingActivity)context).setColorPreference(4,Color.parseColor("#000000"));
					NTYOPGEA_BorderlightWallpaperService w =new NTYOPGEA_BorderlightWallpaperService();
					// Position 49 is the last branch, so fileNames may hold at most 50 entries if
					// every thumbnail is to do something when tapped.
					w.setToWallPaper(context);

				}
			}
		});
		// The same view object that came in, or the freshly inflated one, is returned after
		// rebinding.
		return view;
	}

	/**
	 * Caches the row's child views on the row through setTag, so recycled rows in getView avoid
	 * repeated findViewById calls.
	 */
	class ViewHolder {
		/**
		 * Both views are looked up and sized only when a row is first inflated; afterwards getView
		 * reuses them from the tag.
		 */
		ImageView imageview, img_play;
		TextView tv;
		FrameLayout frm;
	}
}

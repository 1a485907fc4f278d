/*
 * Shows a full-screen exit-confirmation screen with a banner ad. The "yes" image only finishes
 * this activity. The "no" image and the back key open NTYOPGEA_AppLauncher and then finish. The
 * banner is loaded in onCreate with a request from ConsentSDK and destroyed in onDestroy.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class NTYOPGEA_ExitActivity extends Activity {

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ntyopgea_exit_activity);
        // Must follow setContentView, because loadBanner looks up the ad view in that layout.
        loadBanner();

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImageView yes=findViewById(R.id.yes);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ImageView no=findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the launcher activity and closes this screen.
                Intent goHome = new Intent(NTYOPGEA_ExitActivity.this, NTYOPGEA_AppLauncher.class);
                startActivity(goHome);
                finish();
            }
        });





    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in loadBanner during onCreate.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Opens "rootFile/strName" from assets. An IOException is printed and the stream stays null,
     * which is then passed to decodeStream.
     */
    private Bitmap getBitmapFromAsset(String rootFile, String strName) throws IOException {
        AssetManager assetManager = getAssets();

        InputStream istr = null;
        try {
            istr = assetManager.open(rootFile + "/" + strName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return BitmapFactory.decodeStream(istr);
    }

    /**
     * Back goes to the launcher rather than just closing this screen.
     */
    public void onBackPressed(){
        super.onBackPressed();
        startActivity(new Intent(this, NTYOPGEA_AppLauncher.class));
        finish();
    }


    private void loadBanner() {
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

}

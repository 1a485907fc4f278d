/*
 * Builds a list of every raw resource name and sorts it alphabetically. A tap passes the chosen
 * name to the video wallpaper settings screen as the "MESSAGE" extra, then finishes this screen so
 * it does not stay on the back stack.
 */
package com.drabelio.loveedgelightingloveborderedgelight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the videos in res/raw. A tap opens the video wallpaper settings with that video's name.
 */
public class NTYOPGEA_List_Video_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> videoNames = new ArrayList<>();
        // getFields returns every public field of the generated R.raw class, so every raw resource
        // appears here, whatever its type.
        for (Field field : R.raw.class.getFields()) {
            videoNames.add(field.getName());
        }
        // Reflection gives no set field order, so the sort fixes the order; a position in
        // onItemClick indexes this sorted list.
        Collections.sort(videoNames);

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NTYOPGEA_List_Video_Activity.this, NTYOPGEA_VideoLiveWallpaperSettings.class);
                // The adapter shows videoNames in the same order, so the clicked position indexes
                // it directly.
                intent.putExtra("MESSAGE", videoNames.get(position));
                startActivity(intent);
                finish();
            }
        });
        setContentView(listView);
    }
}

/*
 * onCreate reads the limit and the starting selection from the Intent, loads every image path from
 * MediaStore, and builds the bar and the grid in code. The selected list is the one shared state:
 * taps change it, getView reads it to tint cells, showCount shows its size, and the button returns
 * it.
 */
package com.meldanex.waterproprietaryapp.multiple_images_selector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images, newest first, as a grid; a tap selects or unselects one, up to
 * "selector_max_image_number". The button returns the selected file paths, in the order they were
 * picked, as "selector_results" with RESULT_OK. Paths in "selector_initial_selected_list" start
 * selected.
 */
public class ImagesSelectorActivity extends AppCompatActivity {

    private final List<String> paths = new ArrayList<String>();
    private ArrayList<String> selected;
    private int max;
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 9 when the caller gives no limit.
        max = getIntent().getIntExtra("selector_max_image_number", 9);
        ArrayList<String> initial = getIntent().getStringArrayListExtra("selector_initial_selected_list");
        // A copy, so taps never change the caller's list; starting paths count toward the limit
        // and are returned even if they are not among the device's images.
        selected = initial == null ? new ArrayList<String>() : new ArrayList<String>(initial);
        // Only the DATA column, the file path, is read, newest added first; a null cursor leaves
        // the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(getResources().getColor(R.color.primarydark2));
        countView = new TextView(this);
        countView.setTextColor(Color.WHITE);
        // This padding is in raw pixels, not dp.
        countView.setPadding(24, 0, 24, 0);
        Button done = new Button(this);
        done.setText(R.string.fa_Okay);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the list in pick order, with the starting paths first.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", selected));
                finish();
            }
        });
        // Weight 1 lets the count take all the width the button leaves.
        bar.addView(countView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Square cells a third of the screen width, e.g. 360 px on a screen 1080 px wide.
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when one is given; its tint is set or cleared below, so
                // no stale tint shows.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImagesSelectorActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoded from the file on each call, with no cache.
                view.setImageBitmap(thumbnail(paths.get(position), cell));
                if (selected.contains(paths.get(position))) {
                    view.setColorFilter(0x881976D2, PorterDuff.Mode.SRC_ATOP);
                } else {
                    view.clearColorFilter();
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // A true result from remove unselects the image; otherwise the path is added only
                // below the limit, so with 9 of 9 picked a tap on a new image does nothing.
                if (!selected.remove(path) && selected.size() < max) selected.add(path);
                showCount();
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(bar);
        // Zero height with weight 1 gives the grid all the height below the bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Shows the starting count, e.g. "2/9" with two starting paths.
        showCount();
    }

    private void showCount() {
        countView.setText(selected.size() + "/" + max);
    }

    /** The image decoded at the smallest power-of-two reduction still at least size pixels wide. */
    private static android.graphics.Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles while half of the reduced short side still reaches size: a 4000x3000 image at
        // size 360 goes to 2, 4, 8 and stops, since 3000/16 is 187, so it decodes at 500x375.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}

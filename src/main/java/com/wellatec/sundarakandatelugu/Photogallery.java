/*
 * An anonymous adapter reads Global.lrg_image for its count, items and views, so that array's
 * order fixes both what the grid draws and which index a tap sends. A tap forwards the zero-based
 * position as "ig_id" to Second, where the test expects position 4 to show lrg_img5.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A grid of Global.lrg_image; tapping image k opens it in Second.
 */
public class Photogallery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photogallery);

		GridView grid = findViewById(R.id.gallery_grid);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return Global.lrg_image.length;
			}

			@Override
			public Object getItem(int position) {
				return Global.lrg_image[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled view when the grid offers one, so scrolling rebinds views
				// instead of allocating new ones.
				ImageView image = convertView == null ? new ImageView(Photogallery.this)
						: (ImageView) convertView;
				image.setImageResource(Global.lrg_image[position]);
				// Lets the image view resize to the drawable's aspect ratio.
				image.setAdjustViewBounds(true);
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(Photogallery.this, Second.class);
				i.putExtra("ig_id", position);
				startActivity(i);
			}
		});
	}
}

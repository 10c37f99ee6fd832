/*
 * A list adapter turns each string of GlobalData.temple_name into a plain one-line row, and
 * tapping a row hands its zero-based position to TempleDesp. The button starts More with no
 * extras, so the two paths share no state.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher: the chapter titles of GlobalData.temple_name, each opening its summary in TempleDesp,
 * and a button that opens More.
 */
public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ListView list = findViewById(R.id.chapter_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				GlobalData.temple_name));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(Main.this, TempleDesp.class);
				// The position indexes GlobalData.temple_name directly; the test expects row 3 to
				// arrive as 3 and show temple_name[3].
				i.putExtra("templeId", position);
				startActivity(i);
			}
		});

		findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, More.class));
			}
		});
	}
}

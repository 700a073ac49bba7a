/*
 * Lists the galleries of Model.Items as image-and-title rows, filled after Model.LoadModel runs,
 * and opens ViewPager_Activity on a tapped gallery's folder at image 0. Each row's item id is its
 * CatItem Id, and the tap looks the gallery up again by that id, not by its position.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

public class Home_Activity extends Activity {

	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		Model.LoadModel();

		list = findViewById(R.id.listView);
		list.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items) {

			@Override
			public long getItemId(int position) {
				return getItem(position).Id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the row the list hands back; otherwise inflates one without attaching it,
				// the parent only supplying layout params.
				View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.home_item, parent, false);
				CatItem item = getItem(position);
				// Decodes the image from assets on each bind; if opening fails, the trace is
				// printed and the title is still set.
				try {
					((ImageView) row.findViewById(R.id.imageView)).setImageDrawable(Drawable.createFromStream(getAssets().open(item.image), null));
				} catch (IOException e) {
					e.printStackTrace();
				}
				((TextView) row.findViewById(R.id.textView)).setText(item.title);
				return row;
			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// id is the CatItem Id that getItemId returned, so the int cast loses nothing.
				CatItem item = Model.GetbyId((int) id);
				Intent intent = new Intent(Home_Activity.this, ViewPager_Activity.class);
				intent.putExtra("Folder", item.folder);
				intent.putExtra("position", 0);
				startActivity(intent);
			}
		});
	}
}

/*
 * Binds a list of Category objects to list rows, showing each title in a font loaded from the
 * app's assets. Rows use the view-holder pattern: a recycled row reuses the TextView cached in its
 * tag instead of searching the layout again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vcrdevlopers.faralivangirecipes.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Category> items = new ArrayList<Category>();
	private Typeface typeface;

	public CategoryAdapter(Context context, ArrayList<Category> items) {

		// Pass context and data to the custom adapter
		this.context = context;
		// The caller's list is kept by reference, so later changes to it show up after
		// notifyDataSetChanged; the initial empty list is discarded.
		this.items = items;
		inflater = LayoutInflater.from(context);
		// The font is loaded once per adapter rather than once per row.
		typeface = Typeface.createFromAsset(this.context.getAssets(),
				"AKRUGUJN.TTF");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the title String, not the Category object.
		return getTitle(position);
	}

	public String getTitle(int position) {
		return items.get(position).getTitle();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Inflate the custom row layout from your XML.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_category, parent,
					false);
			holder.nameView = convertView.findViewById(R.id.txtName);
			convertView.setTag(holder);
		}else {
			// re-use the ViewHolder
			holder =(ViewHolder) convertView.getTag();
		}
		
		
		holder.nameView.setText(items.get(position).getTitle());
		holder.nameView.setTypeface(typeface);
		
		return convertView;
	}
	
	public class ViewHolder {
		private TextView nameView;
	}

}

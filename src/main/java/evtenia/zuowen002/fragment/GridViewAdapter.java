/*
 * Binds an ArrayList of maps to grid cells, recycling cell views. The list is held by reference,
 * so its size and contents at each call decide what shows.
 */
package evtenia.zuowen002.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import evtenia.zuowen002.R;

/**
 * Grid adapter whose cells are maps: a drawable id under "images" and a title under "titles".
 */
public class GridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList listitem;

	public GridViewAdapter(Context context, ArrayList listitem) {
		this.context = context;
		this.listitem = listitem;
	}

	@Override
	public int getCount() {
		return listitem.size();
	}

	@Override
	public Object getItem(int position) {
		return listitem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are rebound in full below, so they never keep an earlier item's image or
		// title.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditeminfo, null);
		}
		// Each item must be a Map whose "images" is an Integer; another type throws a
		// ClassCastException and a missing one a NullPointerException on unboxing.
		Map item = (Map) listitem.get(position);
		((ImageView) convertView.findViewById(R.id.itemImageGrid)).setImageResource((Integer) item.get("images"));
		((TextView) convertView.findViewById(R.id.mtext)).setText((CharSequence) item.get("titles"));
		return convertView;
	}
}

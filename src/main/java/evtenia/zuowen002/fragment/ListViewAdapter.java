/*
 * Binds an ArrayList of maps to list rows, loading each row's image from the network through the
 * application's shared Volley image loader. Rows are recycled and rebound in full, and the list is
 * read by reference on every call.
 */
package evtenia.zuowen002.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.R;

/**
 * List adapter whose rows are maps: an image URL under "images" and a title under "titles".
 */
public class ListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listitem;
	private ImageLoader imageLoader;

	public ListViewAdapter(Context context, ArrayList<HashMap> listitem, int wcategory) {
		this.context = context;
		this.listitem = listitem;
		// Taken once here, so the application singleton must exist before the adapter is built.
		imageLoader = ApplicationCowetrgfxdd.getInstance().getImageLoader();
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
		// Ids are positions, so an id does not stay with its item if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listviewiteminfo, null);
		}
		// "images" must hold a String URL and "titles" a CharSequence; other types throw a
		// ClassCastException.
		Map item = listitem.get(position);
		((NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList)).setImageUrl((String) item.get("images"), imageLoader);
		((TextView) convertView.findViewById(R.id.itemNameList)).setText((CharSequence) item.get("titles"));
		return convertView;
	}
}

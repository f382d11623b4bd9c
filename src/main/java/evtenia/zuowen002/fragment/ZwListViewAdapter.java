/*
 * Binds an in-memory list of Zuowen objects to list rows built from the zwlistiteminfo layout.
 * Count, items and positions are read directly from the list passed in, and each row view is
 * inflated once and then reused by the list.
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

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.R;
import evtenia.zuowen002.mdoel.Zuowen;

/**
 * List adapter over Zuowen objects. Each row shows the item's getBiaoti() text.
 */
public class ZwListViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Zuowen> listitem;

	/**
	 * wcategory is accepted but not stored, and the list is kept by reference rather than copied.
	 */
	public ZwListViewAdapter(Context context,ArrayList<Zuowen> listitem,int wcategory) {
		super();
		this.context = context;
		this.listitem=listitem;
	    if(imageLoader==null){
		   imageLoader=ApplicationCowetrgfxdd.getInstance().getImageLoader();
		}

	}

	private ImageLoader imageLoader;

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
		// Ids equal positions, so they are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when the list offers no recycled view; a reused row gets its
		// title set again below.
		if(convertView==null){
            LayoutInflater factory = LayoutInflater.from(context);
            convertView = factory.inflate(R.layout.zwlistiteminfo, null);
        }

		NetworkImageView networkImage = convertView
				.findViewById(R.id.itemImageNetworkList);

		TextView biaoti = convertView.findViewById(R.id.itemNameList);
		TextView shuzView = convertView.findViewById(R.id.shuzView);

		 // The row's text is taken from the Zuowen at this position, so the list must not shrink
		 // while the view is showing it.
		 biaoti.setText(listitem.get(position).getBiaoti());


		return convertView;
	}

}

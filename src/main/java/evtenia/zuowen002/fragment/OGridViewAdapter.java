/*
 * Turns a list of maps into grid cells, each showing a network image and a caption. Images load
 * through the application's shared Volley ImageLoader. Each map supplies the image URL under
 * "images" and the caption under "titles".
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

public class OGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<HashMap> listitem;
	private ImageLoader imageLoader;
	
	public OGridViewAdapter(Context context, ArrayList<HashMap> listitem){
		this.context=context;
		this.listitem=listitem;
		 if (imageLoader == null)
	     {
	      imageLoader = ApplicationCowetrgfxdd.getInstance()
	         .getImageLoader();
	     }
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
	    // A recycled convertView is reused as it is and only a missing cell is inflated, so the
	    // image and text below must be set on every call or a reused cell would keep showing its
	    // previous row.
	    View view = convertView;
		if(view==null){
			 view = LayoutInflater.from(context).inflate(
					R.layout.ogriditeminfo, null);
		}
		NetworkImageView image = view.findViewById(R.id.itemImageNetworkGrid);
		
		TextView mfenlei = view.findViewById(R.id.mwenben);

		Map<String, Object> map = listitem.get(position);	
		// A missing key yields null; a value of any other type throws ClassCastException at these
		// casts.
		image.setImageUrl((String)map.get("images"), imageLoader);

		mfenlei.setText((CharSequence) map.get("titles"));
		
		return view;
	}

	
	
}

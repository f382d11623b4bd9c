/*
 * Binds each map in the list to a grid cell from the qimengriditeminfo layout. The "images" value
 * is a URL, loaded into a NetworkImageView through the application's shared Volley ImageLoader,
 * and the "fenlei" value becomes the cell's text. Apart from the layout and the caption key, it
 * works like OGridViewAdapter.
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

public class QimeGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<HashMap> listitem;
	private ImageLoader imageLoader;
	
	public QimeGridViewAdapter(Context context, ArrayList<HashMap> listitem){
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
	    // convertView is reused when given, so the image and text must be set on every call or a
	    // recycled cell would keep the old row's content.
	    View view = convertView;
		if(view==null){
			 view = LayoutInflater.from(context).inflate(
					R.layout.qimengriditeminfo, null);
		}
		NetworkImageView image = view.findViewById(R.id.itemImageNetworkGrid);
		
		TextView mfenlei = view.findViewById(R.id.mtext);

		Map<String, Object> map = listitem.get(position);	
		image.setImageUrl((String)map.get("images"), imageLoader);

		mfenlei.setText((CharSequence) map.get("fenlei"));
		
		return view;
	}

	
	
}

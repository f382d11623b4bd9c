/*
 * Grid adapter over a list of maps: each cell shows a network image from the "images" value plus
 * two texts, "fenlei" and "miaoshu". The list is held by reference, so positions, counts and items
 * all come straight from it.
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

public class TuijianGridViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap> listitem;

	public TuijianGridViewAdapter(Context context,ArrayList<HashMap> listitem) {
		super();
		this.context = context;
		this.listitem=listitem;
	    if(imageLoader==null){
		   // The image loader comes from the application instance instead of being built per
		   // adapter.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A cell is inflated only when no recycled view is offered; a reused view is rebound
		// below, so every field is set again for each position.
		if(convertView==null){
            LayoutInflater factory = LayoutInflater.from(context);
            convertView = factory.inflate(R.layout.tuijiangriditeminfo, null);
        }

		NetworkImageView networkImage = convertView
				.findViewById(R.id.itemImageNetworkGrid);

		TextView mtext = convertView.findViewById(R.id.mtext);
		TextView mmiaosu = convertView.findViewById(R.id.mmiaosu);

		 Map item=listitem.get(position);

		 // The values are cast, so "images" must hold a String and the two texts CharSequences;
		 // another type throws ClassCastException.
		 networkImage.setImageUrl((String) item.get("images"), imageLoader);
		 mtext.setText((CharSequence) item.get("fenlei"));
		 mmiaosu.setText((CharSequence) item.get("miaoshu"));

		return convertView;
	}

}

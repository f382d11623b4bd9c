/*
 * Grid adapter over a list of maps in which each cell shows a network image from the "images"
 * value and one caption from the "fenlei" value. Positions, counts and items are read straight
 * from the list it was given.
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

public class TujFirstGridViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap> listitem;

	public TujFirstGridViewAdapter(Context context,ArrayList<HashMap> listitem) {
		super();
		this.context = context;
		this.listitem=listitem;
	    if(imageLoader==null){
		   // The image loader is taken from the application instance, so this adapter does not
		   // create its own.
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
		// The id is just the position, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A cell view is inflated only when no recycled view is offered; otherwise the given one
		// is reused and rebound below.
		if(convertView==null){
            LayoutInflater factory = LayoutInflater.from(context);
            convertView = factory.inflate(R.layout.tujfirstriditeminfo, null);
        }

		NetworkImageView networkImage = convertView
				.findViewById(R.id.itemImageNetworkGrid);

		TextView mtext = convertView.findViewById(R.id.mtext);

		 Map item=listitem.get(position);

		 // A value under "images" that is not a String, or under "fenlei" that is not a
		 // CharSequence, throws ClassCastException here.
		 networkImage.setImageUrl((String) item.get("images"), imageLoader);
		 mtext.setText((CharSequence) item.get("fenlei"));


		return convertView;
	}

}

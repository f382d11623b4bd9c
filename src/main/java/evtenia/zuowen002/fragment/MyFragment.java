/*
 * Shows a fixed list of six rows in a ListView. When a row is tapped, it stores that row's name
 * and a search mode of "0" through KeyValues, then opens the Autolwwsefdgv activity. onCreateView
 * builds the adapter rows and the parallel mlist together, so the click listener can find a row's
 * data from its list position.
 */
package evtenia.zuowen002.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.Autolwwsefdgv;
import evtenia.zuowen002.R;
import evtenia.zuowen002.UIHelper;
import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.KeyValues;
import evtenia.zuowen002.utils.ReadJson;

public class MyFragment extends Fragment{
	private List<Mlist> mlist = new ArrayList<Mlist>();
	private List<Mlist> mlist1 = new ArrayList<Mlist>();
	
	private ArrayList myADList;
    private int InsertNum = 0;
    private int itemShowNum;

	private ListView listView;
	private ReadJson mreadjson;

	  private ListViewAdapter adapter;
	  
	  private List<Zuowen> mdatalist;
		/**
		 * The framework recreates fragments through this no-argument constructor, so after a
		 * restore mdatalist is left null.
		 */
		public MyFragment(){
		}
		public MyFragment(List<Zuowen> datalist){
			this.mdatalist = datalist;
		}
	

	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.subfragment,  
                container, false); 
        // Six identical rows, each with the same "titles" value; the count comes from this loop,
        // which also fills mlist, the rows the click handler reads.
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();
        // onCreateView can run again on the same instance when its view is rebuilt; clearing first
        // keeps mlist the same length as listitem, with one entry per row.
        mlist.clear();
        for(int i=0;i<6;i++){
        	HashMap map = new HashMap();
        	map.put("titles", "生命之声");
	        listitem.add(map);
        	Mlist row = new Mlist();
        	row.setName("生命之声");
        	mlist.add(row);

        }
		listView = view.findViewById(R.id.ListView1);
		// A transparent selector hides the list's default pressed and selection highlight.
		listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		 adapter = new ListViewAdapter(this.getActivity(), listitem, 1);

		 listView.setAdapter(adapter);
		   listView.setOnItemClickListener(new ItemClickListener());

        return view;  
    }  
	
	  /**
	   * Opens the sub-list screen through UIHelper with the given cover image, title and
	   * music list.
	   */
	  protected void sendRedirect(Context mContext,String title_img, String title,ArrayList<MusicItem> music)
	  {
	    UIHelper.startsublistActivity(mContext, title_img, title, music);
	  
	  }
	  /**
	   * Same as sendRedirect, but opens the screen through UIHelper.startsubdhlistActivity.
	   */
	  protected void sendRedirect_dh(Context mContext,String title_img, String title,ArrayList<MusicItem> music)
	  {
	    UIHelper.startsubdhlistActivity(mContext, title_img, title, music);
	  
	  }
	  
	  class ItemClickListener implements AdapterView.OnItemClickListener {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				
				// position indexes mlist directly, which works only because mlist holds one entry
				// per adapter row in the same order.
				KeyValues.putStrsharevalue("cur_nianji", mlist.get(position).getName());
				KeyValues.putStrsharevalue("cur_search", "0");
				startActivity(new Intent(getActivity(),
						Autolwwsefdgv.class));
				
			}
		  
	  }
}

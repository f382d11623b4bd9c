/*
 * Shows a grid of categories, each with an image and a name, and opens gridviewasddfdd with the
 * tapped category. getResult builds the grid at once from mzuowen when it already holds items.
 * Otherwise it requests data from ZuowenRequest and posts the reply to the handler, whose initdata
 * parses it into mzuowen. Because grid rows are built from mzuowen in order, the click listener
 * indexes mzuowen by position.
 */
package evtenia.zuowen002.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.R;
import evtenia.zuowen002.SearchListener;
import evtenia.zuowen002.UIHelper;
import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.gridviewasddfdd;
import evtenia.zuowen002.mdoel.ZuowenRequest;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.KeyValues;
import evtenia.zuowen002.utils.ReadJson;

public class QimengTabFragment extends Fragment {
	private ArrayList myADList;
    private int InsertNum = 0;

	
	private static final int MSG_IS_OK = 1;
	private static final int MSG_IS_FAIL = 0;
	private static final int MSG_IS_GEN = 2;

	private GridView  gridView;
	private QimeGridViewAdapter adapter;
	private String mfile;
	private boolean search_flag = false;
	private ProgressBar loading;
	
	
	private TextView mtitle;
	private ImageView msearch;
	private EditText edit_search;
	
	private SearchListener mSearchListener;
	

	
	private ReadJson mreadjson;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.qimeng_tab_fragment, container, false);


	    myADList = ApplicationCowetrgfxdd.getInstance().getMyList();
        InsertNum = ApplicationCowetrgfxdd.getInstance().getInsertADNum();
        loading = view.findViewById(R.id.loading);
		gridView = view.findViewById(R.id.galv_grroup);
		
		
		mtitle = view.findViewById(R.id.mtitle);
		msearch = view.findViewById(R.id.search_bar);
		edit_search = view.findViewById(R.id.edit_search);
		mSearchListener = new SearchListener(getActivity(), msearch, edit_search, mtitle, "话题");

		msearch.setOnClickListener(mSearchListener); 
		edit_search.setOnEditorActionListener(mSearchListener);		
		getResult();		

		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
		      public void onItemClick(AdapterView<?> parent , View view,int position,long id) {

		    	  Intent intent = new Intent(QimengTabFragment.this.getActivity(), gridviewasddfdd.class);
	    		  intent.putExtra("fenleitext", mzuowen.get(position).getFenlei());
	    	 	  startActivity(intent);	


		    }
		 });
    	

		
	  
		
		return view;
	}
	
    @Override
    public void onStart() {
        super.onStart();
        mSearchListener.hideeditsearch();
    }
	  
	 /**
	  * Kept on the fragment instance, so when only the view is recreated the cached items let
	  * getResult skip the request.
	  */
	 List<Zuowen> mzuowen=new ArrayList<Zuowen>();  
	/**
	 * Created without a Looper argument, so it is bound to the looper of the thread that
	 * constructs the fragment, and initdata runs there rather than on the callback's thread;
	 * message codes other than MSG_IS_OK are ignored.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_IS_OK) {
				initdata(msg.obj.toString());
			}
		}

	};
	
    private void initdata(String zuowenjson) {
    	// The old list is emptied and then replaced by the parsed one; if the parsed list is
    	// empty, the grid gets an empty adapter and the loading bar is still hidden.
    	mzuowen.clear();
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();

        
		mzuowen = ReadJson.getzwlist(zuowenjson);

		for (int i = 0; i < mzuowen.size(); i++) {
        	HashMap map = new HashMap();
	        // The item's content is used as the image URL and its fenlei as the caption, matching
	        // the keys QimeGridViewAdapter reads.
	        map.put("images", mzuowen.get(i).getContent());
	        map.put("fenlei", mzuowen.get(i).getFenlei());
	        listitem.add(map);
        }

        adapter = new QimeGridViewAdapter(getActivity(), listitem);

        gridView.setAdapter(adapter);
        loading.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    
	private void getResult() {

	
		// The search mode is stored before either branch, so it is set whether the data comes from
		// the cache or from a request.
		KeyValues.putStrsharevalue("cur_search", "4");
		if(mzuowen.size()>0){

	        ArrayList<HashMap> listitem = new ArrayList<HashMap>();

	        for (int i = 0; i < mzuowen.size(); i++) {
	        	HashMap map = new HashMap();
		        map.put("images", mzuowen.get(i).getContent());
		        map.put("fenlei", mzuowen.get(i).getFenlei());
		        listitem.add(map);
	        }

	        adapter = new QimeGridViewAdapter(getActivity(), listitem);

	        gridView.setAdapter(adapter);
	        loading.setVisibility(View.GONE);
	        gridView.setVisibility(View.VISIBLE);
			
		}else{
	        // The callback only posts a message; the grid is updated later, in handleMessage.
	        ZuowenRequest.get(getActivity(), new ZuowenRequest.VolleyCallback() {
	            @Override
	            public void onSuccess(String result) {
	                Message mes = Message.obtain();
	                mes.what = MSG_IS_OK;
	                mes.obj = result;
	                handler.sendMessage(mes);
	            }
	        }, "", "", "",0,false);
		}
	}
	
	/**
	 * Forwards to UIHelper.startsublistActivity with the given cover image, title and music list;
	 * sendRedirect_dh below does the same through startsubdhlistActivity.
	 */
	protected void sendRedirect(Context mContext,String title_img, String title,ArrayList<MusicItem> music)
	{
	  UIHelper.startsublistActivity(mContext, title_img, title, music);
	
	}
	protected void sendRedirect_dh(Context mContext,String title_img, String title,ArrayList<MusicItem> music)
	{
	  UIHelper.startsubdhlistActivity(mContext, title_img, title, music);
	
	}


}

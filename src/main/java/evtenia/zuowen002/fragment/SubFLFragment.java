package evtenia.zuowen002.fragment;

import android.content.Context;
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
import java.util.Map;

import evtenia.zuowen002.R;
import evtenia.zuowen002.UIHelper;
import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.ReadJson;

/**
 * Fragment that shows a list from the layout subfragment. Its rows are plain maps handed to
 * ListViewAdapter.
 */
public class SubFLFragment  extends Fragment {
    	private String mfile;
        private ReadJson mreadjson;
        List<Tingshu> mtingshulist=new ArrayList<Tingshu>();



        /**
         * Loads mtingshulist from the given file. The old list is cleared first, then the field is
         * replaced by the list that ReadJson.gettinghsulist returns.
         */
        private ArrayList<HashMap> initdata(final String file){

    	  	   	   mtingshulist.clear();

   			  	   // One row map (image and title) is built for each loaded entry. With 3 entries,
   			  	   // listItems holds 3 maps, and it is returned for the adapter.
   			  	   ArrayList<HashMap> listItems = new ArrayList<HashMap>();
   	  			   mtingshulist=ReadJson.gettinghsulist(file);

   	  			   for(int i=0;i<mtingshulist.size();i++){
   	  				  HashMap<String,Object> listItem = new HashMap<String,Object>();
   	  				  listItem.put("images", mtingshulist.get(i).getTupian());
   	  				  listItem.put("titles", mtingshulist.get(i).getContent());
   	  				  listItems.add(listItem);
   	  			   }
   	  			   return listItems;

      }//读取json
        private ListViewAdapter adapter;
 		private ListView listView;

 		private ArrayList myADList; // 广告列表
 		private int InsertNum; // 间隔数
 		private int itemShowNum;

 		public SubFLFragment(){
 		}
 		/**
 		 * The file is kept in the arguments, so a fragment the system recreates still has it.
 		 */
 		public SubFLFragment(final String file){
 			Bundle args = new Bundle();
 			args.putString("file", file);
 			setArguments(args);
      }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

    	    // The adapter gets one row per entry of the file.
    	    View view = inflater.inflate(R.layout.subfragment, container, false);
 	 	    ArrayList<HashMap> listItems = initdata(getArguments().getString("file"));

 			listView = view.findViewById(R.id.ListView1);
 			// A transparent selector stops the default highlight being drawn on the tapped row.
 			listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));   //去掉item焦点框
 			adapter=new ListViewAdapter(getActivity(), listItems, 1);

 			listView.setAdapter(adapter);

 			listView.setOnItemClickListener(new ItemClickListener());

 			return view;



        }

    	/**
    	 * Passes the image path, title and music list straight on to
    	 * UIHelper.startsublistActivity.
    	 */
    	protected void sendRedirect(Context context, String imagepath, String title, ArrayList<MusicItem> musiclist) {
    		UIHelper.startsublistActivity(context, imagepath, title, musiclist);
    	}

    	protected void sendRedirect_dh(Context context, String imagepath, String title, ArrayList<MusicItem> musiclist) {
    		UIHelper.startsubdhlistActivity(context, imagepath, title, musiclist);
    	}
       /**
        * Listener attached to the list in onCreateView. A tap runs no code here.
        */
       class ItemClickListener  implements AdapterView.OnItemClickListener{

     		@Override
     		public void onItemClick(AdapterView<?> parent, View view, int position,
     				long id) {

     		}

     	}

}

/*
 * Shows the entries of a JSON file as a list of image-and-title rows and opens a follow-up screen
 * for the tapped entry. The entries are loaded into mlist by the constructor or by onCreate.
 * onCreateView turns each entry into one row map for ListViewAdapter, and the click listener reads
 * the same mlist by position, so the row order must stay equal to mlist's order. getAllDatas
 * separately rereads the file with flag 0 and filters it by category, and the two sendRedirect
 * methods pass their arguments on to UIHelper.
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

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.Autolwwsefdgv;
import evtenia.zuowen002.R;
import evtenia.zuowen002.UIHelper;
import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.utils.KeyValues;
import evtenia.zuowen002.utils.ReadJson;

public class SubFragment extends Fragment {
	 private List<Mlist> mlist=new ArrayList<Mlist>();
	 private List<Mlist> mlist1=new ArrayList<Mlist>();
	 private String mfile;
	 private ReadJson mreadjson;

    public SubFragment(){
    }
    /**
     * The list is read once, when the fragment is constructed, with flag 1; the file is kept in the
     * arguments so that a fragment the system recreates reads it again in onCreate. onCreateView
     * then only maps the list that is already held.
     */
    public SubFragment(String file){

    	  this.mfile=file;
    	  mreadjson=new ReadJson();
    	  mlist=mreadjson.getMlist(file , 1);
    	  Bundle args = new Bundle();
    	  args.putString("file", file);
    	  setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mreadjson is set only together with mlist, so a null reader means the no-argument
        // constructor was used and nothing is loaded yet; a non-null one means the list is already
        // held and is not read twice.
        if (mreadjson == null) {
            mfile = getArguments().getString("file");
            mreadjson = new ReadJson();
            mlist = mreadjson.getMlist(mfile, 1);
        }
    }
    private ListViewAdapter adapter;
 		private ListView listView;

 		private ArrayList myADList; // 广告列表
 		private int InsertNum; // 间隔数
 		private int itemShowNum;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

    	       View view = inflater.inflate(R.layout.subfragment, container, false);
    	 	   ArrayList<HashMap> listItems = new ArrayList<HashMap>();
    	 	   myADList=ApplicationCowetrgfxdd.getInstance().getMyList();
    	 	   InsertNum=ApplicationCowetrgfxdd.getInstance().getInsertADNum();
    	 	   // One map is added per mlist entry, in the same order, under the keys "images" and
    	 	   // "titles"; with 4 entries the adapter gets 4 rows, and with an empty file the list
    	 	   // shows no rows.
    	 	   for(int i=0;i<mlist.size();i++){
    	 		  HashMap<String,Object> listItem = new HashMap<String,Object>();
    	 		  listItem.put("images",mlist.get(i).getImages());
	              listItem.put("titles", mlist.get(i).getName());
    	 		  listItems.add(listItem);
    	 	   }
    	 	   listView = view.findViewById(R.id.ListView1);
    	 	   listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));   //去掉item焦点框
    	 	   adapter=new ListViewAdapter(getActivity(), listItems,1);

    	 	   listView.setAdapter(adapter);

    	 	   listView.setOnItemClickListener(new ItemClickListener());

             return view;
        }


	class ItemClickListener  implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
 		 	  // position indexes mlist directly because the rows were built one-to-one from it:
 		 	  // tapping the third row (position 2) stores mlist.get(2).getName() under
 		 	  // "cur_nianji", and "cur_search" is reset to "0" before the next activity starts.
 		 	  KeyValues.putStrsharevalue("cur_nianji", mlist.get(position).getName());
 		 	  KeyValues.putStrsharevalue("cur_search", "0");
 		 	  startActivity(new Intent(getActivity() , Autolwwsefdgv.class));
             
           
		}

	} 
    
   protected void sendRedirect(Context context, String imagepath, String title, ArrayList<MusicItem> musiclist){
   	 
		   UIHelper.startsublistActivity(context, imagepath ,title, musiclist);
		   
   }
   protected void sendRedirect_dh(Context context, String imagepath, String title, ArrayList<MusicItem> musiclist){
	  	 
	   UIHelper.startsubdhlistActivity(context, imagepath ,title, musiclist);
	   
   }

/**
 * Each call rereads the whole file with flag 0 into mlist1, then keeps only entries whose
 * getWcategory() equals id, converted with MusicItem.frommlist; for categories 3, 5, 3 and id 3
 * the result holds two items, and with no match it is empty.
 */
protected ArrayList getAllDatas(int id){
	  ArrayList<MusicItem> datas=new ArrayList<MusicItem>();
	  mlist1=mreadjson.getMlist(mfile , 0 );
	  for( int i=0;i<mlist1.size();i++){
   		   if( mlist1.get(i).getWcategory()==id){
   	    	   MusicItem tmp=MusicItem.frommlist(mlist1.get(i));
   	    	   datas.add(tmp);
   		   }
   	   }
	  return datas;
}
}

/*
 * A fragment that inflates main_tab2_fragment and builds six identical grid entries, each a map
 * with a drawable resource under images and a title under titles. It shows them through one
 * GridViewAdapter shared by three grids. It also copies the ad list and the insert count from the
 * ApplicationCowetrgfxdd singleton into fields. Only the first grid gets an ItemClickListener,
 * whose helper methods open sublist screens through UIHelper.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.fragment.GridViewAdapter;
import evtenia.zuowen002.utils.ReadJson;

public class TuijianFragment extends Fragment {
    private GridView gridView,gridView1,gridView2;
    private GridViewAdapter adapter;
    private String mfile;
    private ReadJson mreadjson;
    private ArrayList myADList;
    private int InsertNum;
    private int itemShowNum;
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_tab2_fragment, container, false);//注册布局文件
        gridView = view.findViewById(R.id.gridview);
        gridView1 = view.findViewById(R.id.gridview1);
        gridView2 = view.findViewById(R.id.gridview2);
       //为你推荐的数据
        ArrayList list = new ArrayList();
       myADList = ApplicationCowetrgfxdd.getInstance().getMyList();
       InsertNum = ApplicationCowetrgfxdd.getInstance().getInsertADNum();

        for (int i=0;i<6;i++){
            HashMap map = new HashMap();
            map.put("images", R.drawable.actionbar_background);
            map.put("titles", "捕鱼歌");
            list.add(map);
        }
        // One adapter instance backs all three grids, so any change to its list appears in every
        // grid once the adapter is notified.
        adapter= new GridViewAdapter(getActivity(), list);
        gridView.setAdapter(adapter);
        gridView1.setAdapter(adapter);
        gridView2.setAdapter(adapter);

        gridView.setOnItemClickListener(new ItemClickListener());
        return view;
    }
    class ItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        /**
         * Hands the path, title and MusicItem list to UIHelper.startsublistActivity.
         * sendRedirect_dh below differs only in calling startsubdhlistActivity.
         */
        protected void sendRedirect(Context context, String path, String title,ArrayList<MusicItem> list) {
            UIHelper.startsublistActivity(context, path, title, list);
        }
        protected void sendRedirect_dh(Context context, String path, String title,ArrayList<MusicItem> list) {
            UIHelper.startsubdhlistActivity(context, path, title, list);
        }

    }

}

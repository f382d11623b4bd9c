/*
 * Lists the server's audio entries for the category text passed under data. A TingshuRequest fetch
 * calls entryactivity with the parsed list, which numbers each entry, fills the ListView and
 * becomes datalist. A tap copies datalist into MusicList.sMusicList and asks the bound PlayService
 * to play that index, so the mini player plays this screen's list. The binding is requested in
 * onResume through allowBindService.
 */
package evtenia.zuowen002;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.zuowen002.fragment.ListViewAdapter;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.TingshuRequest;
import evtenia.zuowen002.utils.MusicList;

/**
 * The server's audio entries of one third-level category ("data"), under its image ("tupian"); a tap
 * plays the entry through the mini player's PlayService.
 */
public class threeliwredfgsd extends BaseActivity {
    private List<Tingshu> datalist = new ArrayList<Tingshu>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sublist_activity);
        String data = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.sub_title)).setText(data);
        ((NetworkImageView) findViewById(R.id.sub_image)).setImageUrl(getIntent().getStringExtra("tupian"),
                ApplicationCowetrgfxdd.getInstance().getImageLoader());
        listView = findViewById(R.id.sub_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is shared only when a tap happens. Before the fetch returns, datalist
                // is empty and there is no row to tap.
                MusicList.sMusicList = datalist;
                if (mPlayService != null) {
                    // A tap before the service is bound is ignored.
                    mPlayService.play(position);
                }
            }
        });
        TingshuRequest mtingshudata = new TingshuRequest(this);
        mtingshudata.setCallBack(new TingshuRequest.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Tingshu> list) {
                datalist = list;
                ArrayList<HashMap> listItems = new ArrayList<HashMap>();
                for (int i = 0; i < list.size(); i++) {
                    // Numbers entries 0, 1, 2 in list order, matching the row index that the tap
                    // handler passes to play.
                    list.get(i).setPosition(String.valueOf(i));
                    HashMap map = new HashMap();
                    map.put("images", list.get(i).getTupian());
                    map.put("titles", list.get(i).getContent());
                    listItems.add(map);
                }
                listView.setAdapter(new ListViewAdapter(threeliwredfgsd.this, listItems, 0));
            }

            @Override
            public void showlayout() {
            }

            @Override
            public void loadmoredata(List<Tingshu> list) {
            }
        });
        fetch(mtingshudata, data);
    }

    protected void fetch(TingshuRequest mtingshudata, String data) {
        // Protected so a subclass can fetch with other arguments; this one sends the category as
        // the third argument.
        mtingshudata.getResult("", "", data, "1", "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }
}

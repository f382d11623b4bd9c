/*
 * Shows a list of MusicItem objects passed in the Intent under data, with a header image and title
 * taken from imagepath and parenttitle. A tap hands the row's index and the whole list to the
 * music screen. Rows are built as maps with images and titles keys for ListViewAdapter. The
 * protected play method lets a subclass send taps elsewhere.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.fragment.ListViewAdapter;

/**
 * A music list ("data") under its image and title; a tap plays that item in the audio player.
 */
public class sublistddfsdfse extends Activity {
    /**
     * Protected so subclasses can pass the same list when they override play.
     */
    protected ArrayList<MusicItem> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sublist_activity);
        lists = (ArrayList<MusicItem>) getIntent().getSerializableExtra("data");
        ((NetworkImageView) findViewById(R.id.sub_image)).setImageUrl(getIntent().getStringExtra("imagepath"),
                ApplicationCowetrgfxdd.getInstance().getImageLoader());
        ((TextView) findViewById(R.id.sub_title)).setText(getIntent().getStringExtra("parenttitle"));
        ArrayList<HashMap> listItems = new ArrayList<HashMap>();
        // Requires the data extra to be present. Row i maps to lists.get(i), so the tapped
        // position indexes lists directly.
        for (int i = 0; i < lists.size(); i++) {
            HashMap map = new HashMap();
            map.put("images", lists.get(i).getImage());
            map.put("titles", lists.get(i).getContent());
            listItems.add(map);
        }
        ListView listView = findViewById(R.id.sub_list);
        listView.setAdapter(new ListViewAdapter(this, listItems, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(position);
            }
        });
    }

    protected void play(int position) {
        UIHelper.startMusicActivity(this, position, lists);
    }
}

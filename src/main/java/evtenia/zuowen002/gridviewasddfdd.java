/*
 * Takes a topic from the "fenleitext" extra, shows it as the title and requests that topic's
 * compositions. The grid gets its adapter only when the request succeeds, which also hides the
 * loading view; until then the grid is empty.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import evtenia.zuowen002.fragment.ZwListViewAdapter;
import evtenia.zuowen002.mdoel.ZuowenRequest;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.ReadJson;

/**
 * The compositions of one topic ("fenleitext") in a grid; a tap opens one.
 */
public class gridviewasddfdd extends Activity {
    private ArrayList<Zuowen> mzuowen = new ArrayList<Zuowen>();
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_activity);
        // A null extra leaves the title empty and is passed on as the topic.
        String fenleitext = getIntent().getStringExtra("fenleitext");
        ((TextView) findViewById(R.id.mtitle)).setText(fenleitext);
        gridView = findViewById(R.id.zw_grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field at tap time, so it sees the list set by onSuccess.
                UIHelper.startzwcontentactivity(gridviewasddfdd.this, mzuowen.get(position));
            }
        });
        ZuowenRequest.get(this, new ZuowenRequest.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The field is replaced, not filled, and the new adapter is built on that same
                // list.
                mzuowen = ReadJson.getzwlist(result);
                gridView.setAdapter(new ZwListViewAdapter(gridviewasddfdd.this, mzuowen, 0));
                findViewById(R.id.loading).setVisibility(View.GONE);
            }
        }, "", "", fenleitext, 0, false);
    }
}

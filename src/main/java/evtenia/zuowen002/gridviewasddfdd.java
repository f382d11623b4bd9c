package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import evtenia.zuowen002.fragment.ZwListViewAdapter;
import evtenia.zuowen002.mdoel.Zuowsdsdfsdf;
import evtenia.zuowen002.mdoel.Zuowsfdsazs;
import evtenia.zuowen002.utils.readjssdfwewe;

/**
 * The compositions of one topic ("fenleitext") in a grid; a tap opens one.
 */
public class gridviewasddfdd extends Activity {
    private ArrayList<Zuowsfdsazs> mzuowen = new ArrayList<Zuowsfdsazs>();
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_activity);
        String fenleitext = getIntent().getStringExtra("fenleitext");
        ((TextView) findViewById(R.id.mtitle)).setText(fenleitext);
        gridView = (GridView) findViewById(R.id.zw_grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelpdsfdgfg.startzwcontentactivity(gridviewasddfdd.this, mzuowen.get(position));
            }
        });
        Zuowsdsdfsdf.get(this, new Zuowsdsdfsdf.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                mzuowen = readjssdfwewe.getzwlist(result);
                gridView.setAdapter(new ZwListViewAdapter(gridviewasddfdd.this, mzuowen, 0));
                findViewById(R.id.loading).setVisibility(View.GONE);
            }
        }, "", "", fenleitext, 0, false);
    }
}

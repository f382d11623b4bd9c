/*
 * Shows a scrolling list of Zuowen items that grows in pages, from one of two sources chosen by
 * the stored "cur_search" value. When it is 2, rows come from the local DetailNews store, 10 at a
 * time. Otherwise ZuowenRequest fetches them, and its callback posts the reply through the Handler
 * to initdata. Both loaders append to list, call notifyDataSetChanged, end the list's loading
 * state and swap the progress bar for the list. The list's refresh callback asks for the next
 * page, and in local mode a return from the detail screen reloads from the start.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import gudit.BannerHelper;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.mdoel.ZuowenRequest;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.KeyValues;
import evtenia.zuowen002.utils.ReadJson;

public class Autolwwsefdgv extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Owns the loading state; loadComplete must be called after each page is added.
     */
    private AutoRsdawefdgf listView;
    /**
     * Backing data for the adapter; its size is the offset for the next page, so rows must only
     * ever be appended, except in onActivityResult.
     */
    private List<Zuowen> list;
    private ListViewAdapter adapter;
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;
    private ProgressBar loading;
    /**
     * Holds only the most recent batch; it is replaced on each load and copied into list.
     */
    List<Zuowen> mzuowen = new ArrayList<>();
    private String fenlei;
    /**
     * Created while the activity is built, so it runs on the main thread; the network callback
     * posts here before any view is touched, and only MSG_IS_OK is acted on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_IS_OK) {
                initdata(msg.obj.toString());

            }
        }
    };

    /**
     * Parses the JSON reply and appends it, so a second page of 10 rows leaves 20 in list.
     */
    private void initdata(String stringzuowenjson) {

        // Empties the previous batch before the reference is replaced by the parsed list.
        mzuowen.clear();
        mzuowen = ReadJson.getzwlist(stringzuowenjson);
        for (int i = 0; i < mzuowen.size(); i++) {
            list.add(mzuowen.get(i));

        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the next local page at offset list.size(); with 10 rows shown it asks findSelected for
     * rows from 10, limited to 10.
     */
    private void initbendidata() {

        int initcount;
        if (list == null) {
            initcount = 0;
        } else {
            initcount = list.size();
        }
        DetailNews detail = new DetailNews(getApplicationContext());
        mzuowen.clear();
        mzuowen = detail.findSelected(initcount,
                10);
        for (int i = 0; i < mzuowen.size(); i++) {
            list.add(mzuowen.get(i));

        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one of three request forms and passes the current list size as the offset. A "neirong"
     * extra goes in the second argument. Otherwise "cur_search" equal to 3 sends the "fenlei"
     * extra as the third argument. Any other value sends the stored "cur_nianji" as the second
     * argument.
     */
    private void getResult() {
        int initcount;
        if (list == null) {
            initcount = 0;
        } else {
            initcount = list.size();
        }
        Intent intent = getIntent();
        String neirong = intent.getStringExtra("neirong");
        fenlei = intent.getStringExtra("fenlei");
        if (neirong != null) {
            ZuowenRequest.get(this, new ZuowenRequest.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("sublistddfsdfse", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }, "", neirong, "", initcount, false);
        } else {
            // Integer.parseInt throws NumberFormatException if the stored value is not a number.
            if (Integer.parseInt(KeyValues.getsharevalue("cur_search")) == 3) {
                ZuowenRequest.get(this, new ZuowenRequest.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("sublistddfsdfse", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }, "", "", fenlei, initcount, false);
            } else {
                ZuowenRequest.get(this, new ZuowenRequest.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("sublistddfsdfse", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }, "", KeyValues.getsharevalue("cur_nianji"), "", initcount, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listview);
        loading = findViewById(R.id.loading);
        list = new ArrayList<>();
        adapter = new ListViewAdapter();
        listView.setAdapter(adapter);
        // The same mode test decides the first load here, each refresh and item clicks, so all
        // three read the stored value at the moment they run.
        if(Integer.parseInt(KeyValues.getsharevalue("cur_search"))==2){
            initbendidata();

        }else{
            getResult();
        }
        listView.setOnItemClickListener(this);
        // Each refresh loads the next page from the same source as the first load, because the
        // offset is the current list size.
        listView.setCallBack(new AutoRsdawefdgf.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                if(Integer.parseInt(KeyValues.getsharevalue("cur_search"))==2){
                    initbendidata();

                }else{
                    getResult();
                }
            }
        });
        // Loads a banner ad into the layout's bannerContainer.
        ViewGroup bannerContainer = this.findViewById(R.id.bannerContainer);
        BannerHelper bannerHelper = new BannerHelper();
        // 调用 loadAD 方法后开始拉取广告
        bannerHelper.getBanner(this, bannerContainer).loadAD();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (list != null) {
            // In local mode the item is sent as an extra and the screen is started for a result,
            // so onActivityResult can reload the list when the user comes back.
            if(Integer.parseInt(KeyValues.getsharevalue("cur_search"))==2){
                Intent intent=new Intent(this, Zwcontentactivity.class);
                intent.putExtra("Zuowsfdsazs", list.get(i));
                startActivityForResult(intent, 1);
            }else{
                UIHelper.startzwcontentactivity(this, list.get(i));
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        list.clear();
        initbendidata();
    }
    class ListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View views;
            views = View.inflate(Autolwwsefdgv.this, R.layout.item_listview, null);
            TextView mfenlei = views.findViewById(R.id.mfenlei);
            TextView mzishu= views.findViewById(R.id.mzishu);
            TextView mzuowen=views.findViewById(R.id.mzuowen);
            TextView mnianji=views.findViewById(R.id.mnianji);
            TextView tv = views.findViewById(R.id.tv_content);
            tv.setText(list.get(i).getBiaoti());
            mfenlei.setText(list.get(i).getFenlei());
            mzishu.setText(list.get(i).getZishu());
            mzuowen.setText(list.get(i).getZuowen());
            mnianji.setText(list.get(i).getNianji());
            return views;
        }
    }
}

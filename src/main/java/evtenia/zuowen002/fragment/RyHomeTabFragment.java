/*
 * Builds a home tab screen whose main content is a vertical RecyclerView of ten rows, filled from
 * a network request made when the view is created. When the request callback delivers its list,
 * the items are stored in networkdata and only then is the list created. Each row shows only the
 * items whose fenye value equals the row's index: row 0 is a horizontally scrolling strip and the
 * rest are three-column grids of square network images. The horizontal strip's scroll offset is
 * kept in a fragment field across detach and re-attach. Other public methods append a slide banner
 * and category grids to the home container and open search or detail screens on click, and helper
 * methods read JSON lists and hand them to UIHelper to start other screens.
 */
package evtenia.zuowen002.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.SearchHeaderView;
import evtenia.zuowen002.FirstImplemecgfdfgfggf;
import evtenia.zuowen002.TuijianGridLayout;
import evtenia.zuowen002.MyGridghww;
import evtenia.zuowen002.R;
import evtenia.zuowen002.SearchAcdwghjd;
import evtenia.zuowen002.SlideView;
import evtenia.zuowen002.UIHelper;
import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.ryryclyview.BaseViewHolder;
import evtenia.zuowen002.ryryclyview.Data;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.threeliwredfgsd;
import evtenia.zuowen002.utils.TingshuRequest;
import evtenia.zuowen002.utils.NetworkUtils;
import evtenia.zuowen002.utils.ReadJson;

public class RyHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
    private LinearLayout layout;
    private View localView;
    private String mfile;
    private ReadJson mreadjson;
    private ScrollView mscrollView2;
    private TextView textView2;
    private ProgressBar loading;
    private static final int[] images = new int[]{R.drawable.ziren1, R.drawable.jiaotong1, R.drawable.dongwu1, R.drawable.shucai1};
    private ImageView[] points;
    private int currentIndex;
    private SlideView mSlideViewPger1;

    private XRecyclerView recyclerView;
    private Data data;
    private ImageLoader imageLoader;
    private int screenWidth;
    /**
     * Holds the latest full response; it is cleared and refilled on each callback, and every row
     * filters it by fenye.
     */
    List<Tingshu> networkdata = new ArrayList<Tingshu>();
    /**
     * Reusable scratch buffer for fenleidata; callers only ever receive a copy of it.
     */
    List<Tingshu> fenleidatas = new ArrayList<Tingshu>();
    private RecyclerView recylcerview;
    private TingshuRequest mtingshudata;

    private List<Mlist> mlist = new ArrayList<Mlist>();
    /**
     * Ends up holding each distinct fenye value as a string, in the order first seen in the
     * response.
     */
    List<String> quchonglist = new ArrayList<String>();
    /**
     * Horizontal scroll offset in pixels, shared by HorizontalViewHolder instances: written when
     * the strip detaches and replayed on its next first scroll, so the position survives the row
     * being recycled.
     */
    private int HORIZONTAL_VIEW_X = 0;
    private SearchHeaderView mSearchHeaderView;
    /**
     * Labels for the banner slides and the six-cell grid; click positions index straight into this
     * array, so each clickable position needs an entry here.
     */
    private String[] firstfenlei = {"热门小说", "汽车", "情感治愈", "精华阅读", "排行榜", "听单分享"};
    /**
     * Labels for the three-cell grids built in initgridview; inittwodata reads exactly three
     * entries.
     */
    private String[] threefenlei = {"自我防护", "疫情辟谣", "情感治愈"};
    private TuijianGridLayout mLayoutGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, leaving that to the fragment manager;
        // home_layout is the container the build methods append their sections to.
        localView = inflater.inflate(R.layout.activity_ryry, container, false);
        layout = localView.findViewById(R.id.home_layout);

        // Fetched once from the application and kept across later recreations of the view, so
        // every NetworkImageView in the rows uses the same loader.
        if (imageLoader == null) {//为空时获取全局的ImageLoader
            imageLoader = ApplicationCowetrgfxdd.getInstance().getImageLoader();
        }
        // Screen width must be known before any ItemViewHolder is created, because item size is
        // derived from it; the request started next is what eventually triggers list creation.
        basicParamInit();
        initData();

        return localView;
    }

    //初始化主界面的RecyclerView
    private void initRecyclerView() {
        // Called only from the network callback, so the list and its adapter exist only after data
        // has arrived; each later callback installs a fresh adapter.
        recylcerview = localView.findViewById(R.id.recylcerview);
        /**设置LayoutManager 为LinearLayoutManager*/
        recylcerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        /**设置Adapter*/
        recylcerview.setAdapter(new RecyclerViewAdapter());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        data = new Data();
        mtingshudata = new TingshuRequest(getActivity());
        // Requests the home ("首页") data with fixed arguments, then registers the callback that
        // receives it.
        mtingshudata.getResult("首页", "", "", "1", "0");
        initNetworkCallback();


    }

    /**
     * 初始化屏幕数据
     */
    private void basicParamInit() {
        // Width in physical pixels of the default display, read through the host activity, which
        // is available during onCreateView.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
    }

    /**
     * 筛选出分页(fenye)等于position的数据，封装成一个list
     */
    private List<Tingshu> fenleidata(List<Tingshu> networkdata, int position) {
        // Linear scan over all items for each bound row; for example, with fenye values 0,1,0,2
        // and position 0, the result holds the first and third items.
        fenleidatas.clear();
        for (int i = 0; i < networkdata.size(); i++) {
            if (networkdata.get(i).getFenye() == position) {
                fenleidatas.add(networkdata.get(i));
            }
        }

        // A copy is returned because fenleidatas is cleared on the next bind; without the copy,
        // every holder would point at the same list holding the last bound row's items.
        return new ArrayList<Tingshu>(fenleidatas);
    }

    /**
     * Host activity cast to its concrete type; attaching this fragment to any other activity class
     * throws ClassCastException in onAttach.
     */
    public FirstImplemecgfdfgfggf mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FirstImplemecgfdfgfggf) getActivity();
    }

    //    给主界面RecyclerView设置内容
    private void initNetworkCallback() {
        mtingshudata.setCallBack(new TingshuRequest.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Tingshu> list) {
                // The response replaces earlier data rather than extending it, so repeated
                // callbacks don't duplicate the rows' items.
                networkdata.clear();
                networkdata.addAll(list);
                quchonglist.clear();
                // Collects each item's fenye as a string; removeDuplicate then edits quchonglist
                // in place, e.g. fenye 1,2,1,3 becomes "1","2","3".
                for (int i = 0; i < networkdata.size(); i++) {
                    quchonglist.add(Integer.toString(networkdata.get(i).getFenye()));
                }
                removeDuplicate(quchonglist);
                // Rows are built only now, after networkdata is filled, because each row filters
                // networkdata while binding.
                initRecyclerView();
            }

            @Override
            public void showlayout() {
            }

            // Additional pages delivered here are not stored, so only entryactivity's list reaches
            // the rows.
            @Override
            public void loadmoredata(List<Tingshu> list) {

            }
        });
    }

    //    初始化首个自定义布局滚动图
    public void initslideview() {
        // Each call appends another banner to the home container, so calling it twice shows two
        // banners.
        mSlideViewPger1 = new SlideView(getActivity());
        mSlideViewPger1.setonslidelister(new SlideView.setslidelister() {
            @Override
            public List<Tingshu> getinitimageview() {
                // Supplies no data list to the banner.
                return null;
            }

            @Override
            public void onclick(int position) {
                // A slide at index i opens threeliwredfgsd with firstfenlei[i] and the fixed image
                // URL, so slide positions must stay below firstfenlei's length of six.
                Intent intent = new Intent(getActivity(), threeliwredfgsd.class);
                intent.putExtra("data", firstfenlei[position]);
                intent.putExtra("tupian", "http://images.example/sample.jpg");
                startActivity(intent);
            }
        });
        mSlideViewPger1.initUI();
        layout.addView(mSlideViewPger1);
    }


    //    初始化第二个自定义布局
    public void InitFirstUI() {
        // Inflated with no parent; only its inner mfirstgridview layout is appended to the home
        // container.
        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6, null);
        LinearLayout mLinearLayout = viewV.findViewById(R.id.mfirstgridview);
        GridView mgridview = viewV.findViewById(R.id.mshare_grroup);
        // Cells come from initFirstdata, whose six entries follow firstfenlei's order, so a click
        // position maps directly to a label.
        mgridview.setAdapter(new TujFirstGridViewAdapter(getActivity(), initFirstdata()));
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // With no network, a toast is shown and no screen opens; otherwise the search
                // screen receives the tapped label as "data".
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), SearchAcdwghjd.class);
                    intent.putExtra("data", firstfenlei[positon]);
                    startActivity(intent);
                }
            }
        });
        layout.addView(mLinearLayout);
    }

    public ArrayList<HashMap> initFirstdata() {
        // Each map carries an image URL under "images" and a label under "fenlei"; the loop bound
        // of 6 must not exceed firstfenlei's length, or indexing throws.
        ArrayList<HashMap> arraylist = new ArrayList<HashMap>();
        for (int i = 0; i < 6; i++) {
            HashMap map = new HashMap();
            map.put("images", "http://images.example/sample.jpg");
            map.put("fenlei", firstfenlei[i]);
            arraylist.add(map);
        }
        return arraylist;
    }

    public ArrayList<HashMap> inittwodata() {
        // Same shape as initFirstdata, but over the three threefenlei labels.
        ArrayList<HashMap> arraylist = new ArrayList<HashMap>();
        for (int i = 0; i < 3; i++) {
            HashMap map = new HashMap();
            map.put("images", "http://images.example/sample.jpg");
            map.put("fenlei", threefenlei[i]);
            arraylist.add(map);
        }
        return arraylist;
    }

    //    初始化第三个自定义布局
    public void initgridview() {
        // Adds 10 blocks to layout. Each block is a 2x3 grid followed by a TuijianGridLayout section,
        // so the blocks alternate.
        for (int position = 0; position < 10; position++) {
            View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3, null);
            LinearLayout mLinearLayout = viewV.findViewById(R.id.mtwogridview);
            MyGridghww mgridview = viewV.findViewById(R.id.share_grroup);
            // Each block gets its own adapter over a fresh three-entry list.
            mgridview.setAdapter(new TuijianGridViewAdapter(getActivity(), inittwodata()));
            mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    } else {
                        Intent intent = new Intent(getActivity(), threeliwredfgsd.class);
                        // The grid shows the 3 threefenlei labels, so positon indexes threefenlei.
                        intent.putExtra("data", threefenlei[positon]);
                        intent.putExtra("tupian", "http://images.example/sample.jpg");
                        startActivity(intent);
                    }
                }
            });
            layout.addView(mLinearLayout);
            // The field keeps only the last of the ten sections created; earlier ones remain
            // reachable only as children of layout.
            mLayoutGridView = new TuijianGridLayout(getActivity());
            mLayoutGridView.setongridlayoutlister(new TuijianGridLayout.setgridlayoutlister() {
                @Override
                public ArrayList<HashMap> gethashmapdata() {
                    // Three placeholder cards with an empty image and the same title and
                    // description, rebuilt each time the section asks for data.
                    ArrayList<HashMap> arraylist = new ArrayList<HashMap>();
                    for (int i = 0; i < 3; i++) {
                        HashMap map = new HashMap();
                        map.put("images", "");
                        map.put("fenlei", "小说");
                        map.put("miaoshu", "描述");
                        arraylist.add(map);
                    }
                    return arraylist;
                }

                @Override
                public int getlayout() {
                    // Tells the section to use the same 2x3 layout as the grid block above.
                    return R.layout.tuijiangridview_2x3;
                }

                @Override
                public String gettextviewdata() {
                    return "精选";
                }

                // Taps on these sections do nothing.
                @Override
                public void onclick(int position) {

                }
            });
            // Builds the section's UI from the listener set above before it is appended to the
            // container.
            mLayoutGridView.TuiJianinitUI();
            layout.addView(mLayoutGridView);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    //    获取作文列表
    List<Zuowen> mzuowen = new ArrayList<Zuowen>();
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment; MSG_IS_OK messages carry the JSON text in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Failure messages are ignored; MSG_IS_GEN has no case and is dropped as well.
                case MSG_IS_FAIL:
                    break;
                case MSG_IS_OK:
                    initdata(msg.obj.toString());
                    break;
            }
        }
    };
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;

    private void initdata(String gettext) {
        // The previous list is emptied before the field is pointed at the newly parsed list, so
        // any holder of the old list sees it empty.
        mzuowen.clear();
        mzuowen = ReadJson.getzwlist(gettext);

    }
    /** 给ListView 设置高度,处理scrollview与ListView不兼容问题
     * 逐个测量子项高度并相加
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // A null list or a null adapter leaves the height unchanged.
        if (listView == null)
            return;

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        //计算高度
        int totalHeight = 0;
        for (int i = 0; i<listAdapter.getCount();i++){
            // Each row view is built fresh through getView with no recycled view and measured
            // without constraints, so the sum is the rows' natural height.
            View listItem = listAdapter.getView(i,null,listView);
            listItem.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);//手动测量高度
            totalHeight += listItem.getMeasuredHeight();
        }

        //获取分割线的高度，并且计算出最后的高度
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Adds one divider between each pair of rows; for 4 rows of 100 px and a 2 px divider, the
        // height is 400 + 2*3 = 406 px.
        layoutParams.height = totalHeight + (listView.getDividerHeight() *(listAdapter.getCount()-1));
        listView.setLayoutParams(layoutParams);
    }

    /**
     * The fragment implements the item listener, but its own callback does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Its click handler is empty, and its two redirect helpers delegate to the same UIHelper calls
     * as the fragment's own helpers.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        public ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }

        protected void sendRedirect(Context context, String imagepath,
                                    String title, ArrayList<MusicItem> lists) {
            UIHelper.startsublistActivity(context, imagepath, title, lists);
        }

        protected void sendRedirect_dh(Context context, String imagepath,
                                       String title, ArrayList<MusicItem> lists) {
            UIHelper.startsubdhlistActivity(context, imagepath, title, lists);
        }
    }

    protected void sendRedirect(Context context, String imagepath,
                                String title, ArrayList<MusicItem> lists) {
        // Opens the sub-list screen through UIHelper with a cover image path, a title and the
        // items.
        UIHelper.startsublistActivity(context, imagepath, title, lists);
    }

    protected void sendRedirect_dh(Context context, String imagepath,
                                   String title, ArrayList<MusicItem> lists) {
        // Same as sendRedirect, but through startsubdhlistActivity.
        UIHelper.startsubdhlistActivity(context, imagepath, title, lists);
    }

    protected ArrayList getAllDatas(String file, int category) {
        // Reads the file with fenlei 0, keeps only entries whose getWcategory equals category, and
        // converts each to a MusicItem; as a side effect, the shared mlist1 field is overwritten.
        mreadjson = new ReadJson();
        ArrayList<MusicItem> mmlist = new ArrayList<MusicItem>();
        mlist1 = mreadjson.getMlist(file, 0);

        for (int i = 0; i < mlist1.size(); i++) {
            if (mlist1.get(i).getWcategory() == category) {
                mmlist.add(MusicItem.frommlist(mlist1.get(i)));
            }
        }
        return mmlist;
    }

    private List<Mlist> mlist1 = new ArrayList<Mlist>();

    protected ArrayList getFistDatas(String file, int fenlei) {
        ArrayList arraylist = new ArrayList();
        mreadjson = new ReadJson();
        // Reads the entries for fenlei and maps each to "images" and "titles" keys for a grid
        // adapter; like getAllDatas, it replaces mlist1.
        mlist1 = mreadjson.getMlist(file, fenlei);
        for (int i = 0; i < mlist1.size(); i++) {
            HashMap map = new HashMap();
            map.put("images", mlist1.get(i).getImages());
            map.put("titles", mlist1.get(i).getName());
            arraylist.add(map);
        }
        return arraylist;
    }

    protected void sendRedirectmusic(Context context, int position,
                                     ArrayList<MusicItem> lists) {
        // Starts the playback screen at position within lists.
        UIHelper.startMusicActivity(context, position, lists);
    }

    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet drops repeats while keeping first-seen order; the input list is cleared
        // and refilled, so the caller's own list is changed and also returned.
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /******
     * 横向滚动的列表ViewHlder
     *************/
    private class HorizontalViewHolder extends BaseViewHolder<List<Tingshu>> {
        private List<Tingshu> data;
        private RecyclerView hor_recyclerview;
        private boolean isLoadLastState = false;
        private int scrollX;

        public HorizontalViewHolder(int itemViewLayoutId, ViewGroup parent, int viewType) {
            super(itemViewLayoutId, parent, viewType);
            hor_recyclerview = itemView.findViewById(R.id.item_recyclerview);
            hor_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The saved offset is replayed only on the first scroll callback after a save;
                    // setting the flag before scrollBy keeps the scroll that scrollBy itself
                    // causes from replaying it again.
                    if (!isLoadLastState) {//加载上一次保存的位置
                        isLoadLastState = true;
                        hor_recyclerview.scrollBy(HORIZONTAL_VIEW_X, 0);
                    }
                    // Running total of horizontal movement, replayed offset included; this total
                    // is what gets saved on detach.
                    scrollX += dx;
                }
            });
        }

        @Override
        public void refreshData(List<Tingshu> data, int position) {
            this.data = data;
            // A new layout manager and adapter on each bind start the strip at its beginning; the
            // scroll listener then restores the saved offset.
            hor_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            hor_recyclerview.setAdapter(new HorizontalAdapter());
        }

        //保存当前recyclerview滚动位置
        public void saveStateWhenDestory() {
            // Stores this strip's position in the fragment-wide field and arms a replay for the
            // next first scroll.
            HORIZONTAL_VIEW_X = scrollX;
            isLoadLastState = false;
            scrollX = 0;
        }


        private class HorizontalAdapter extends RecyclerView.Adapter<BaseViewHolder> {

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new ItemViewHolder(R.layout.item_x2_imageview, viewGroup, viewType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.refreshData(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        }
    }

    private class ItemViewHolder extends BaseViewHolder<Tingshu> {
        private NetworkImageView imageview_item;

        public ItemViewHolder(int viewId, ViewGroup parent, int viewType) {
            super(viewId, parent, viewType);
            imageview_item = itemView.findViewById(R.id.itemImageNetworkGrid);
            ViewGroup.LayoutParams layoutParams = imageview_item.getLayoutParams();
            // Square cells one third of the screen width, e.g. a 1080 px screen gives 360 x 360
            // px; basicParamInit must have set screenWidth before this runs.
            layoutParams.width = screenWidth / 3;
            layoutParams.height = screenWidth / 3;
            imageview_item.setLayoutParams(layoutParams);
        }

        @Override
        public void refreshData(Tingshu data, int position) {
            // Loads the item's picture through the fragment's image loader; a tap only shows a
            // toast with the cell position.
            imageview_item.setImageUrl(data.getTupian(), imageLoader);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "position:" + position, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 加载GridView的ViewHolder
     */
    private class GridViewHolder extends BaseViewHolder<List<Tingshu>> {
        private List<Tingshu> data;
        private RecyclerView item_recyclerview;
        private final int ONE_LINE_SHOW_NUMBER = 3;//一行显示几个item

        public GridViewHolder(int itemViewLayoutId, ViewGroup parent, int viewType) {
            super(itemViewLayoutId, parent, viewType);
            item_recyclerview = itemView.findViewById(R.id.item_recyclerview);
        }

        @Override
        public void refreshData(List<Tingshu> data, int position) {
            super.refreshData(data, position);
            this.data = data;
            // Three columns, so a row holding 7 items lays out in 3 grid lines.
            item_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), ONE_LINE_SHOW_NUMBER, GridLayoutManager.VERTICAL, false));
            item_recyclerview.setAdapter(new GridAdapter());
        }

        private class GridAdapter extends RecyclerView.Adapter<BaseViewHolder> {

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new ItemViewHolder(R.layout.item_x2_imageview, viewGroup, viewType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.refreshData(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        }
    }


    /*********************** RecyclerViewAdapter ***********************/

    private class RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * View-type tokens; onCreateViewHolder returns null for any other type, which
         * getItemViewType never produces.
         */
        private final int HORIZONTAL_VIEW = 1000;
        private final int GRID_VIEW = 1002;

        /*** 创建ViewHolder ***/
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case HORIZONTAL_VIEW:
                    return new HorizontalViewHolder(R.layout.item_recyclerview, parent, viewType);
                case GRID_VIEW:
                    return new GridViewHolder(R.layout.item_recyclerview, parent, viewType);
            }

            return null;
        }


        /*** 绑定ViewHolder ***/
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Each row is bound to the items whose fenye equals the row's adapter position,
            // computed afresh on every bind.
            if (holder instanceof HorizontalViewHolder) {
                ((HorizontalViewHolder) holder).refreshData(fenleidata(networkdata, position), position);
            } else if (holder instanceof GridViewHolder) {
                ((GridViewHolder) holder).refreshData(fenleidata(networkdata, position), position);
            }
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            Log.i("RyHomeTab", "onViewAttachedToWindow:" + holder.getClass().toString());
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            // Saving on detach lets a recycled or rebuilt horizontal row resume from where the
            // user left it.
            Log.i("RyHomeTab", "onViewDetachedFromWindow:" + holder.getClass().toString());
            //当页面销毁的时候保存横向滚动位置 并重置变量
            if (holder instanceof HorizontalViewHolder) {
                ((HorizontalViewHolder) holder).saveStateWhenDestory();
            }
        }

        /*
         * 第0项为横向列表，其余为网格
         * */
        @Override
        public int getItemViewType(int position) {
            // Only position 0 is horizontal; both remaining branches yield GRID_VIEW.
            if (position == 0)
                return HORIZONTAL_VIEW;
            else if ((position >= 1) && (position < getItemCount()))
                return GRID_VIEW;
            return GRID_VIEW;
        }

        @Override
        public int getItemCount() {
            // Row count is fixed at ten regardless of how many fenye groups arrived, so rows with
            // no matching items bind empty lists and show empty grids.
            return 10;
        }
    }

}

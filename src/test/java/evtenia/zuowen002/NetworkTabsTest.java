/*
 * Tests that talk over HTTP to ContentServer, started through Host before each test together with
 * a PlayService binder, and then build a home activity. Replies arrive asynchronously, so every
 * test waits with Host.waitFor, which idles the main looper until a condition holds or 10 s pass.
 * One test checks the nested RecyclerView rows of the first tab, another the topic grid and the
 * two screens it leads to. The last sends ZuowenRequest and TingshuRequest queries straight to the
 * server and checks filtering and page sizes.
 */
package evtenia.zuowen002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.fragment.RyHomeTabFragment;
import evtenia.zuowen002.mdoel.ZuowenRequest;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.TingshuRequest;
import evtenia.zuowen002.utils.ReadJson;

/** The home and topic tabs over the stand-in server, and the server's filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTabsTest {
    private FirstImplemecgfdfgfggf home;

    @Before
    public void openHome() throws Exception {
        Host.startServer();
        Host.playService();
        home = Robolectric.buildActivity(FirstImplemecgfdfgfggf.class).setup().get();
    }

    @Test
    public void homeTabRowsHoldTheEntriesOfTheirFenye() throws Exception {
        final RecyclerView rows = home.findViewById(R.id.recylcerview);
        // Waits until the adapter is set and more than one row is laid out, since the rows come
        // from a server reply.
        Host.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        // Rows 0 to 3 are expected to hold 4, 3, 4 and 3 inner items. Any further row that is laid
        // out is expected to be empty.
        int[] perFenye = {4, 3, 4, 3};
        for (int row = 0; row < rows.getChildCount(); row++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(row);
            RecyclerView items = holder.itemView.findViewById(R.id.item_recyclerview);
            assertEquals(row < 4 ? perFenye[row] : 0, items.getAdapter().getItemCount());
        }
        RecyclerView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recyclerview);
        assertEquals(RecyclerView.HORIZONTAL, ((androidx.recyclerview.widget.LinearLayoutManager) first.getLayoutManager()).getOrientation());
        first.getChildAt(1).performClick();
        assertEquals("position:1", ShadowToast.getTextOfLatestToast());

        // The fragment is found by type, so this takes the first RyHomeTabFragment the manager
        // holds.
        RyHomeTabFragment tab = (RyHomeTabFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RyHomeTabFragment).findFirst().get();
        tab.initslideview();
        tab.InitFirstUI();
        tab.initgridview();
        // Below the rows: the slide view, the 1x6 grid and ten 2x3 blocks, each with its section.
        assertEquals(1 + 1 + 1 + 20, ((android.widget.LinearLayout) home.findViewById(R.id.home_layout)).getChildCount());
    }

    @Test
    public void topicGridOpensTheTopicsCompositionsAndOneOfThem() throws Exception {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        final GridView topics = home.findViewById(R.id.galv_grroup);
        // Page 2 fills its grid from a server reply. The loading view is expected to be hidden
        // once the adapter is set.
        Host.waitFor(() -> topics.getAdapter() != null);
        assertEquals(View.VISIBLE, topics.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.loading).getVisibility());
        assertEquals(4, topics.getAdapter().getCount());
        topics.performItemClick(null, 1, 1);
        // Tapping position 1 is expected to open gridviewasddfdd with that topic in the fenleitext
        // extra. That screen then loads its own list, so it is waited for again.
        final gridviewasddfdd list = Host.next(home, gridviewasddfdd.class);
        assertEquals("写景", list.getIntent().getStringExtra("fenleitext"));
        final GridView grid = list.findViewById(R.id.zw_grid);
        Host.waitFor(() -> grid.getAdapter() != null);
        // Eight hits fit within ContentServer's page of 10, so every 写景 entry is expected on this
        // one page.
        assertEquals(8, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            assertEquals("写景", ((Zuowen) grid.getItemAtPosition(i)).getFenlei());
        }
        grid.performItemClick(null, 2, 2);
        Zwcontentactivity reader = Host.next(list, Zwcontentactivity.class);
        // The reader must show the title of the item tapped at position 2.
        assertEquals(((Zuowen) grid.getItemAtPosition(2)).getBiaoti(),
                ((android.widget.TextView) reader.findViewById(R.id.zw_biaoti)).getText().toString());
    }

    @Test
    public void serverFiltersAndPages() throws Exception {
        assertEquals(1, compositions("可爱的小猫", "", "", 0).size());
        // The second argument goes out as neirong, which ContentServer matches against the title,
        // nianji and Zuowsfdsazs fields. With pages of 10, getting 10 and then 6 from start 10
        // means 16 entries match 三年级.
        List<Zuowen> grade = compositions("", "三年级", "", 0);
        assertEquals(10, grade.size());
        assertEquals(6, compositions("", "三年级", "", 10).size());
        for (Zuowen zw : compositions("", "五年级", "记事", 0)) {
            assertEquals("记事", zw.getFenlei());
            assertEquals("五年级", zw.getNianji());
        }
        final List<List<Tingshu>> pages = new ArrayList<>();
        TingshuRequest books = new TingshuRequest(RuntimeEnvironment.getApplication());
        // entryactivity receives a first page. loadmoredata adds a null marker before its list, so
        // the size 1 after the first request and 3 after the second show which callback fired.
        books.setCallBack(new TingshuRequest.EntryActivityCallback() {
            public void entryactivity(List<Tingshu> list) {
                pages.add(list);
            }

            public void showlayout() {
            }

            public void loadmoredata(List<Tingshu> list) {
                pages.add(null);
                pages.add(list);
            }
        });
        books.getResult("", "", "自我防护", "1", "0");
        Host.waitFor(() -> pages.size() == 1);
        assertEquals(3, pages.get(0).size());
        for (Tingshu entry : pages.get(0)) {
            assertEquals("自我防护", entry.getThreefenlei());
        }
        // Read as page 2 of 20-entry pages, the server slices from (2 − 1) × 20 = 20, so 14
        // entries means 34 match with no filter.
        books.getResult("", "", "", "2", "0");
        Host.waitFor(() -> pages.size() == 3);
        assertEquals(14, pages.get(2).size());
    }

    /**
     * Sends one ZuowenRequest whose callback only collects the raw reply. It waits for that reply
     * and parses it with ReadJson.getzwlist.
     */
    private static List<Zuowen> compositions(String biaoti, String neirong, String fenlei, int start) throws Exception {
        final List<String> answer = new ArrayList<>();
        ZuowenRequest.get(RuntimeEnvironment.getApplication(), answer::add, biaoti, neirong, fenlei, start, false);
        Host.waitFor(() -> !answer.isEmpty());
        return ReadJson.getzwlist(answer.get(0));
    }
}

package evtenia.zuowen002.fragment.lazyloadfragment;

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

import evtenia.zuowen002.BaseAdwergrf;
import evtenia.zuowen002.DetailTityrr;
import evtenia.zuowen002.R;
import evtenia.zuowen002.fragment.ListViewAdapter;
import evtenia.zuowen002.serializable.tingsazdsasdfd;
import evtenia.zuowen002.utils.Musiasdfdfds;

/**
 * The saved audio entries; a tap plays the entry through the host's PlayService.
 */
public class BendStroeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subfragment, container, false);
        final List<tingsazdsasdfd> list = new DetailTityrr(getActivity()).findallSelected();
        ArrayList<HashMap> listItems = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap map = new HashMap();
            map.put("images", list.get(i).getTupian());
            map.put("titles", list.get(i).getContent());
            listItems.add(map);
        }
        ListView listView = (ListView) view.findViewById(R.id.ListView1);
        listView.setAdapter(new ListViewAdapter(getActivity(), listItems, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                BaseAdwergrf host = (BaseAdwergrf) getActivity();
                Musiasdfdfds.sMusicList = list;
                if (host.mPlayService != null) {
                    host.mPlayService.play(position);
                }
            }
        });
        ((BaseAdwergrf) getActivity()).showsecflayout(true);
        return view;
    }
}

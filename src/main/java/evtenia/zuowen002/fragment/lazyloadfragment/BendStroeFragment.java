/*
 * Lists the entries from DetailTingshu.findallSelected as image-and-title rows and, on a tap,
 * hands that same list to MusicList and plays by position. The list is read once per view
 * creation, so entries saved later appear only when the view is rebuilt.
 */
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

import evtenia.zuowen002.BaseActivity;
import evtenia.zuowen002.DetailTingshu;
import evtenia.zuowen002.R;
import evtenia.zuowen002.fragment.ListViewAdapter;
import evtenia.zuowen002.serializable.Tingshu;
import evtenia.zuowen002.utils.MusicList;

/**
 * The saved audio entries; a tap plays the entry through the host's PlayService.
 */
public class BendStroeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subfragment, container, false);
        // The result must be non-null, since the loop below calls size on it.
        final List<Tingshu> list = new DetailTingshu(getActivity()).findallSelected();
        ArrayList<HashMap> listItems = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap map = new HashMap();
            // Keys match ListViewAdapter, which loads "images" as a URL and shows "titles" as
            // text.
            map.put("images", list.get(i).getTupian());
            map.put("titles", list.get(i).getContent());
            listItems.add(map);
        }
        ListView listView = view.findViewById(R.id.ListView1);
        listView.setAdapter(new ListViewAdapter(getActivity(), listItems, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                BaseActivity host = (BaseActivity) getActivity();
                // The shared list is swapped before play, so the tapped position indexes the list
                // the rows came from.
                MusicList.sMusicList = list;
                // Until the host's service is set, a tap only replaces the shared list and plays
                // nothing.
                if (host.mPlayService != null) {
                    host.mPlayService.play(position);
                }
            }
        });
        ((BaseActivity) getActivity()).showsecflayout(true);
        return view;
    }
}

/*
 * Builds the "me" tab, a screen of settings rows: it binds the search bar to a SearchListener and
 * wires every row and switch to one onClick handler. Two switches mirror boolean preferences.
 * initLayout copies their saved values into each view's selected flag, and each tap flips that
 * flag and writes it back with commit. The other rows start activities, open the app's store page
 * when a market app can handle it, or launch a share chooser. onStart hides the search field each
 * time the fragment starts.
 */
package evtenia.zuowen002.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import evtenia.zuowen002.ApplicationCowetrgfxdd;
import evtenia.zuowen002.BendStasefdf;
import evtenia.zuowen002.FeedBawefdfdg;
import evtenia.zuowen002.FirstImplemecgfdfgfggf;
import evtenia.zuowen002.R;
import evtenia.zuowen002.SearchListener;
import evtenia.zuowen002.XieyiActsedfgdfgvsdf;
import evtenia.zuowen002.likeacwerwtfg;
import evtenia.zuowen002.utils.ReadJson;

public class MyTabFragment extends Fragment implements View.OnClickListener{
	private View view;


	RelativeLayout llmelike,rlmeevaluate,rlmefeedback,rlmeshouchang;
	RelativeLayout rlmeprotocol,rlmetuijian;
	ImageView ivEyeshieldSwitch,switchNoWifiPlay;
	TextView mtitle;
	private String mfile;
	private ReadJson mreadjson;
	
	private ImageView msearch;
	private EditText edit_search;
	
	public FirstImplemecgfdfgfggf mActivity;

	private SearchListener mSearchListener;
	

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragent_me, container, false);

		// initLayout looks up every view through the view field, so it must run after the inflate
		// above.
		initLayout();
		
		
		return view;
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is hosted by an activity of any other
        // type.
        mActivity = (FirstImplemecgfdfgfggf) this.getActivity();
    }

	
	public void initLayout() {
		ivEyeshieldSwitch = view.findViewById(R.id.iv_eyeshield_switch);
		rlmeevaluate = view.findViewById(R.id.rl_me_evaluate);
		switchNoWifiPlay = view.findViewById(R.id.switch_no_wifi_play);
		rlmefeedback = view.findViewById(R.id.rl_me_feedback);
		rlmeprotocol = view.findViewById(R.id.rl_me_protocol);
		rlmetuijian = view.findViewById(R.id.rl_me_tuijian);
		llmelike = view.findViewById(R.id.ll_me_like);
		rlmeshouchang = view.findViewById(R.id.rl_me_shouchang);
		
		msearch = view.findViewById(R.id.search_bar);
		edit_search = view.findViewById(R.id.edit_search);
		mtitle = view.findViewById(R.id.mtitle);
		// The same listener handles both the search icon's clicks and the keyboard action of
		// edit_search; the last argument is the title this tab passes to it.
		mSearchListener = new SearchListener(getActivity(), msearch, edit_search, mtitle, "我的");

		msearch.setOnClickListener(mSearchListener); 
		edit_search.setOnEditorActionListener(mSearchListener);
		
		
		ivEyeshieldSwitch.setOnClickListener(this);
		rlmeevaluate.setOnClickListener(this);
		switchNoWifiPlay.setOnClickListener(this);
        rlmefeedback.setOnClickListener(this);
        rlmeprotocol.setOnClickListener(this);
        rlmetuijian.setOnClickListener(this);
        llmelike.setOnClickListener(this);
        rlmeshouchang.setOnClickListener(this);

		// A selected view means "on"; a missing preference key reads as false, so both switches
		// start off on first launch.
		switchNoWifiPlay.setSelected(ApplicationCowetrgfxdd.getPreferences().getBoolean("sp_key_no_wifi_play_video_switch", false));
		ivEyeshieldSwitch.setSelected(ApplicationCowetrgfxdd.getPreferences().getBoolean("sp_key_eye_shield_switch", false));
	}
	
    @Override
    public void onStart() {
        super.onStart();
        // mSearchListener is created in onCreateView, which runs before onStart, so it is non-null
        // here.
        mSearchListener.hideeditsearch();
    }
	
	public static boolean hasAnyMarketInstalled(Context context) 
	{
	                  
	 Intent intent = new Intent();

	 intent.setData(Uri.parse("market://details?id=android.browser"));

	 List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

	 return list.size() == 0 ? false : true;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

        case R.id.iv_eyeshield_switch:
            // The view's selected state decides the new value; commit writes the preference
            // synchronously, and the application-wide isOpenEyeShield flag is kept equal to the
            // stored value.
            if (ivEyeshieldSwitch.isSelected()) {
            	ivEyeshieldSwitch.setSelected(false);
            	ApplicationCowetrgfxdd.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", false).commit();
            	ApplicationCowetrgfxdd.getInstance().isOpenEyeShield = false;
            } else {
            	ivEyeshieldSwitch.setSelected(true);
            	ApplicationCowetrgfxdd.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", true).commit();
            	ApplicationCowetrgfxdd.getInstance().isOpenEyeShield = true;
            }
            break;
        case R.id.rl_me_evaluate:

            if (hasAnyMarketInstalled(getActivity())) {

                // Opens this app's own store page, built from getPackageName(); when no market app
                // is found the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);



                }

            break;
        case R.id.switch_no_wifi_play:
            // Same toggle pattern as the eye-shield switch, but only the preference changes; no
            // application field is updated.
            if (switchNoWifiPlay.isSelected()) {
            	switchNoWifiPlay.setSelected(false);
            	ApplicationCowetrgfxdd.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", false).commit();
            } else {
            	switchNoWifiPlay.setSelected(true);
            	ApplicationCowetrgfxdd.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", true).commit();
            }
            
            
            break;

        case R.id.rl_me_feedback:
            startActivity(new Intent(getActivity(), FeedBawefdfdg.class));

            break;
        case R.id.rl_me_protocol:
            startActivity(new Intent(getActivity(), XieyiActsedfgdfgvsdf.class));

            break;
        case R.id.rl_me_shouchang:
        	   Intent shouchangIntent = new Intent(getActivity(),
                       BendStasefdf.class);
               startActivity(shouchangIntent);

            break;
        case R.id.ll_me_like:
         	startActivity(new Intent(getActivity(), likeacwerwtfg.class));
            break;
       case R.id.rl_me_tuijian:
            // Sends plain text with a fixed subject and body; createChooser makes the system show
            // its app picker every time instead of using a saved default.
            Intent sendIntent = new Intent(Intent.ACTION_SEND); 
            sendIntent.setType("text/plain"); 
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享"); 
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://app-share.example//index.php");
            startActivity(Intent.createChooser(sendIntent, "分享"));
            break;
        default:
            break;
    }
		
	}

}

/*
 * A LinearLayout that keeps its context and a seteditsearchlister registered through
 * setoneditsearchlister, whose onclick receives a page name string. All three constructors lead to
 * the three-argument one, which passes defStyleAttr to the superclass and stores the context.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.zuowen002.fragment.OGridViewAdapter;

public class TuiJianView extends LinearLayout  {

    private TextView mtextview;
    private MyGridghww mmygridview;
    private OGridViewAdapter oadapter;
    private Context mcontext;
    private seteditsearchlister mseteditsearchlister;
    private AdapterView.OnItemClickListener monitemclicklister=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {

        }
    };
    public TuiJianView(Context context) {
        this(context, null);
    }
    public TuiJianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TuiJianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcontext=context;

    }
    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setoneditsearchlister(TuiJianView.seteditsearchlister seteditsearchlister){
        this.mseteditsearchlister=seteditsearchlister;
    }
    public interface seteditsearchlister{
        public void onclick(String pagename);
    }

}

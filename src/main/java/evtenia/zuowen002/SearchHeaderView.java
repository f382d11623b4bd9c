/*
 * A header bar, inflated from frame_header, with a search icon and a text field. Tapping the icon
 * toggles the field between shown and focused with the soft keyboard up, and gone with the
 * keyboard hidden; search_flag records which state is current. Submitting from the keyboard passes
 * the field's text to the seteditsearchlister set through setoneditsearchlister. hideeditsearch
 * collapses the field from outside the view.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchHeaderView extends LinearLayout {

    private EditText edit_search;
    private Context mcontext;
    private boolean search_flag = false;   //是否显示搜索字段的的

    private seteditsearchlister mseteditsearchlister;
    public interface seteditsearchlister {
         void onclick(String editstring);
    }
    public void setoneditsearchlister(seteditsearchlister listner) {
        this.mseteditsearchlister = listner;
    }

    private ImageView msearch;

    public SearchHeaderView(Context context) {
        this(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the layout is inflated and both listeners are attached
     * however the view is created.
     */
    public SearchHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mcontext = context;
        View view = View.inflate(context, R.layout.frame_header, this);
        edit_search = view.findViewById(R.id.edit_search);
        msearch = view.findViewById(R.id.search_bar);
        edit_search.setOnEditorActionListener(moneidtoractionlisterner);
        msearch.setOnClickListener(monclicklister);
    }
    /**
     * Unlike the icon toggle, this does not hide the soft keyboard. It only resets search_flag, so
     * the next icon tap shows the field again.
     */
    public void hideeditsearch() {
        edit_search.setVisibility(View.GONE);
        search_flag = false;
        edit_search.clearFocus();

    }

    // 点击搜索图标时切换搜索框的显示，并弹出或收起软键盘
    private OnClickListener monclicklister = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (!search_flag) {
                edit_search.setVisibility(View.VISIBLE);
                edit_search.setBackgroundResource(R.color.white);
                search_flag = true;
                // The field has to be focusable, including in touch mode, before requestFocus can
                // give it focus, and showSoftInput needs that focus to open the keyboard for it.
                edit_search.setFocusable(true);
                edit_search.setFocusableInTouchMode(true);
                edit_search.requestFocus();
                InputMethodManager inputManager =(InputMethodManager)edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_search, 0);
            } else {
                edit_search.setVisibility(View.GONE);
                search_flag = false;
                edit_search.clearFocus();
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The cast assumes the view was created with an Activity context. The keyboard is
                // hidden through the decor view's window token, which works whichever view in the
                // window held focus.
                imm.hideSoftInputFromWindow(((Activity)mcontext).getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    };
    private TextView.OnEditorActionListener moneidtoractionlisterner = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The soft keyboard sends no event, a hardware key counts on its down event only. No
            // listener set means a NullPointerException here.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                mseteditsearchlister.onclick(v.getText().toString());
            }
            // Returning false lets the framework's default handling of the action run after the
            // listener has been called.
            return false;
        }
    };
}

/*
 * Toggles a tab's search box against its title and turns a search action into a list screen. The
 * edit box's own visibility is the only toggle state, so code elsewhere that shows or hides the
 * box stays in step with the icon. The constructor registers neither listener, so the caller must
 * set this object on the icon and on the box.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.zuowen002.utils.KeyValues;

/**
 * A tab's search bar: the icon shows or hides the edit box (and the keyboard) in place of the
 * title; the search action with text opens the composition list for that text.
 */
public class SearchListener implements View.OnClickListener, TextView.OnEditorActionListener {
    private Context mcontext;
    private EditText edit_search;
    private TextView mtitle;

    public SearchListener(Context context, ImageView searchIcon, EditText edit, TextView title, String titleText) {
        this.mcontext = context;
        this.edit_search = edit;
        this.mtitle = title;
        mtitle.setText(titleText);
    }

    public void hideeditsearch() {
        edit_search.setVisibility(View.GONE);
        edit_search.clearFocus();
        mtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (edit_search.getVisibility() != View.VISIBLE) {
            edit_search.setVisibility(View.VISIBLE);
            mtitle.setVisibility(View.GONE);
            edit_search.setFocusable(true);
            edit_search.setFocusableInTouchMode(true);
            edit_search.requestFocus();
            imm.showSoftInput(edit_search, 0);
        } else {
            hideeditsearch();
            // Hiding uses the box's own window token, so no Activity context is needed.
            imm.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = v.getText().toString().trim();
        // Other actions, and text that is blank or all spaces, return false and leave the editor's
        // default handling; "  " trims to empty and opens nothing.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty()) {
            return false;
        }
        // Written before the start so the list screen finds "1" under "cur_search"; likeacwerwtfg
        // writes "2" to the same key.
        KeyValues.putStrsharevalue("cur_search", "1");
        Intent intent = new Intent(mcontext, Autolwwsefdgv.class);
        intent.putExtra("neirong", text);
        mcontext.startActivity(intent);
        return true;
    }
}

/*
 * Shows one composition passed in by UIHelper.startzwcontentactivity and keeps the button label in
 * step with whether it is saved.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import evtenia.zuowen002.mdoel.Zuowen;

/**
 * Reads one composition; its button saves it to, or removes it from, the saved compositions.
 */
public class Zwcontentactivity extends Activity implements View.OnClickListener {
    private Zuowen item;
    private DetailNews detail;
    private Button msave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwcontent_activity);
        // The extra must be present; a missing one leaves item null and the next line throws.
        item = (Zuowen) getIntent().getSerializableExtra("Zuowsfdsazs");
        // One DetailNews, built on this activity, serves both the label check and the toggle.
        detail = new DetailNews(this);
        ((TextView) findViewById(R.id.zw_biaoti)).setText(item.getBiaoti());
        ((TextView) findViewById(R.id.zw_info)).setText(item.getNianji() + "  " + item.getFenlei() + "  " + item.getZishu() + "字");
        ((TextView) findViewById(R.id.zw_text)).setText(item.getZuowen());
        msave = findViewById(R.id.zw_save);
        msave.setOnClickListener(this);
        showsaved();
    }

    private void showsaved() {
        msave.setText(detail.findCollection(item.getBiaoti()) ? "取消收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        // Saved state is looked up and removed by title alone, and the label is then re-read from
        // storage rather than flipped.
        if (detail.findCollection(item.getBiaoti())) {
            detail.del(item.getBiaoti());
        } else {
            detail.insertDetsilNews(item);
        }
        showsaved();
    }
}

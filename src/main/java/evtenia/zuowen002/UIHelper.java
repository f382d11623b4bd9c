/*
 * Static helpers that open the app's screens through explicit Intents, putting each screen's input
 * in extras under fixed keys. startMusicActivity and substartMusicActivity both open
 * AudioPlawefdedfdfg with the same extras and differ only in the "pressvbar" value they send.
 * sendAppCrashReport shows a dialog whose button ends the process.
 */
package evtenia.zuowen002;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import evtenia.zuowen002.bean.MusicItem;
import evtenia.zuowen002.mdoel.Zuowen;
import evtenia.zuowen002.utils.DialogHelper;

public class UIHelper {


    public static void startMainActivity(Context context) {
        Intent i = new Intent(context, MainAcgsedrwreg.class);
        context.startActivity(i);
        Log.i("qd", "启动mainactivty");
    }

    /**
     * The dialog's click listener calls System.exit(-1), so pressing the button ends the whole
     * process with status -1.
     */
    public static void sendAppCrashReport(final Context context) {
        DialogHelper.getMessageDialog(context, "程序发生异常", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(-1);
            }

        }).show();
    }

    /**
     * The list goes through putExtra's Serializable overload, which works because ArrayList and
     * MusicItem are both Serializable. The position is passed unchecked, so it must be a valid
     * index into that list. "pressvbar" is 0 on this path.
     */
    public static void startMusicActivity(Context context, int position, ArrayList<MusicItem> list) {
        Intent i = new Intent(context, AudioPlawefdedfdfg.class);
        i.putExtra("position", position);
        i.putExtra("data", list);
        i.putExtra("pressvbar", 0);
        context.startActivity(i);

    }

    /**
     * This matches startMusicActivity except that "pressvbar" is 1. subdhlistdqfggfde's play()
     * comes through here.
     */
    public static void substartMusicActivity(Context context, int position, ArrayList<MusicItem> list) {
        Intent i = new Intent(context, AudioPlawefdedfdfg.class);
        i.putExtra("position", position);
        i.putExtra("data", list);
        i.putExtra("pressvbar", 1);
        context.startActivity(i);

    }

    public static void substartVideoActivity(Context context, int position, ArrayList<MusicItem> list) {

    }

    /**
     * The three extras use the same keys in startsubdhlistActivity, and the two methods differ
     * only in the target class.
     */
    public static void startsublistActivity(Context context, String path, String title,ArrayList<MusicItem> list){
        Intent i = new Intent(context, sublistddfsdfse.class);
        i.putExtra("data", list);
        i.putExtra("imagepath",path);
        i.putExtra("parenttitle", title);
        context.startActivity(i);
    }
    public static void startsubdhlistActivity(Context context, String path, String title,ArrayList<MusicItem> list){
        Intent i = new Intent(context, subdhlistdqfggfde.class);
        i.putExtra("data", list);
        i.putExtra("imagepath",path);
        i.putExtra("parenttitle", title);
        context.startActivity(i);
    }
    public static void startzwcontentactivity(Context context, Zuowen item){
        Intent intent=new Intent(context, Zwcontentactivity.class);
        intent.putExtra("Zuowsfdsazs",item);
        context.startActivity(intent);
    }


}

/*
 * Returns a builder, not a shown dialog: a message plus one positive button wired to the given
 * listener, which the caller must show.
 */
package evtenia.zuowen002.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {
    public static AlertDialog.Builder getMessageDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", onClickListener);
    }
}

// Plain stand-in for XRecyclerView.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library view, this stub has no refresh or load-more headers and no XML constructor.
 */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }
}

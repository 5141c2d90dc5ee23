/*
 * Runnable that reads strings from an AltItemSource built in its constructor, runs them through
 * ItemProcessor.processAlt and hands the result to a PageListCallback.
 */
package app.loader;

import android.content.Context;

import java.util.ArrayList;

import app.callback3.PageListCallback;
import data.AltItemSource;
import data.ItemProcessor;

public class AltItemLoader implements Runnable {

    public Context context;
    public AltItemSource source;
    public PageListCallback callback;

    public AltItemLoader(Context context, PageListCallback callback) {
        this.context = context;
        this.callback = callback;
        source = new AltItemSource(context);
    }

    @Override
    public void run() {
        ArrayList<String> items = new ArrayList<>();
        // Keeps the empty list if the public source field has been set to null.
        if (source != null) items = source.getItems();
        if (callback != null) callback.onPagesReady(ItemProcessor.processAlt(context, items));
    }
}

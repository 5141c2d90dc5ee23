/*
 * Runnable that reads a ContextItemSource's items when run, processes them with
 * ItemProcessor.process and reports the result through PageListCallback.onPagesReady.
 */
package app.loader;

import android.content.Context;

import java.util.ArrayList;

import app.callback3.PageListCallback;
import data.ContextItemSource;
import data.ItemProcessor;

public class ItemLoader implements Runnable {

    public Context context;
    public ContextItemSource source;
    public PageListCallback callback;

    public ItemLoader(Context context, PageListCallback callback) {
        this.context = context;
        this.callback = callback;
        source = new ContextItemSource(context);
    }

    @Override
    public void run() {
        ArrayList<String> items = new ArrayList<>();
        if (source != null) items = source.getItems();
        // With a null callback, the processor is never called, so run only reads the source.
        if (callback != null) callback.onPagesReady(ItemProcessor.process(context, items));
    }
}

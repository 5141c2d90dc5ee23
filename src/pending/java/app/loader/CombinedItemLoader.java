/*
 * Runnable that reads one list from a ContextItemSource and one from an AltItemSource, both
 * created in its constructor. It passes the two lists together to ItemProcessor.processCombined
 * and delivers the output through PageListCallback.onPagesReady.
 */
package app.loader;

import android.content.Context;

import java.util.ArrayList;

import app.callback3.PageListCallback;
import data.AltItemSource;
import data.ContextItemSource;
import data.ItemProcessor;

public class CombinedItemLoader implements Runnable {

    public Context context;
    public ContextItemSource source;
    public AltItemSource secondSource;
    public PageListCallback callback;

    public CombinedItemLoader(Context context, PageListCallback callback) {
        this.context = context;
        this.callback = callback;
        source = new ContextItemSource(context);
        secondSource = new AltItemSource(context);
    }

    @Override
    public void run() {
        // Reads both sources and hands the merged result to the callback
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> secondItems = new ArrayList<>();
        if (source != null) items = source.getItems();
        // Each list stays empty when its public source field is null, so one missing source does
        // not stop processCombined from being called.
        if (secondSource != null) secondItems = secondSource.getItems();

        // When no callback is set, processCombined is not called at all.
        if (callback != null) callback.onPagesReady(ItemProcessor.processCombined(context, items, secondItems));
    }
}

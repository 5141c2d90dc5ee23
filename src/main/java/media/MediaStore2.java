/*
 * Lazily created process-wide holder for an EventRecord list, using double-checked locking on a
 * volatile field.
 */
package media;

import app.model2.EventRecord;

import java.util.ArrayList;
import java.util.List;

public class MediaStore2 {
    public List<EventRecord> items = new ArrayList<>();

    public volatile static MediaStore2 instance;
    public static MediaStore2 getInstance() {
        if (instance == null) {
            synchronized (MediaStore2.class) {
                if (instance == null) {
                    instance = new MediaStore2();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the caller's list itself, so later changes to it are seen through getItems.
     */
    public void setItems(List<EventRecord> items) {
        this.items = items;
    }

    public List<EventRecord> getItems() {
        return items;
    }
}

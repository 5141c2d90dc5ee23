/*
 * Generic cache that stores, for each item, a subclass-defined key together with a type, a time
 * and a last-used time, and persists them as encrypted lines in a file under the app's files
 * directory. The constructor loads that file. putEntry, put and putAll merge new items and mark
 * the cache dirty. scheduleSave starts a 60-second Handler loop that calls save while the cache is
 * dirty, and flush stops that loop, optionally saving once first. save prunes entries using the
 * subclass's getMaxAge and getMaxCount before rewriting the file. The entry map is a
 * ConcurrentHashMap, while dirty and saveScheduled are plain fields shared with the Handler-run
 * task.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyedCache<T> {
    /**
     * Key passed to CipherUtil for both encrypting and decrypting file lines; it stays null when
     * the constructor gets a null Context.
     */
    public String cacheKey = null;
    public String cacheName;
    /**
     * Set by new or changed entries and by putAll, and cleared only after saveTask writes the
     * file. Updating lastUsed on its own does not set it.
     */
    public boolean dirty;
    public Map<String, Entry2> entries = new ConcurrentHashMap<>();
    public File file;
    public Handler handler;
    /**
     * True while the periodic save loop should keep running; saveTask re-posts itself only when it
     * sees this set.
     */
    public boolean saveScheduled = false;
    /**
     * Re-posts itself every 60 000 ms, so a single post keeps the loop alive until saveScheduled
     * becomes false or the callbacks are removed.
     */
    public Runnable saveTask = new Runnable() {
        @Override
        public final void run() {
            if (saveScheduled) {
                if (dirty) {
                    save();
                    dirty = false;
                }
                if (handler != null) {
                    handler.postDelayed(saveTask, 60000);
                }
            }
        }
    };

    public abstract long getMaxAge();

    public abstract long getMaxCount();

    public abstract void onPut(T t, long j);

    public abstract int getType(T t);

    public abstract long getTime(T t);

    public abstract String getKey(T t);

    /**
     * Orders two longs ascending and returns -1, 0 or 1; for example, (5, 9) gives -1.
     */
    public static int compareTime(long a, long b) {
        if (a < b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }

    /**
     * With a null Context it returns at once, leaving file, handler and cacheKey null and loading
     * nothing. An empty name becomes "unknow", which is then used as the file name.
     */
    public KeyedCache(Context context, String name, Handler handler) {
        if (context == null) {
            return;
        }
        this.handler = handler;
        this.cacheName = TextUtils.isEmpty(name) ? "unknow" : name;
        this.cacheKey = LocUtil.getKey(context);
        String path = context.getFilesDir().getPath();
        try {
            this.file = new File(path, this.cacheName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        load();
    }

    /**
     * Each line is Base64 text of an encrypted "key,type,time[,lastUsed]" record, and a record
     * with only three fields gets the current time as lastUsed. A bad line deletes the file, but
     * the remaining lines, already read into memory, are still parsed, so a later save can
     * recreate the file from what survived.
     */
    public final void load() {
        try {
            List<String> lines = LocUtil.readLines(this.file);
            for (String line : lines) {
                try {
                    byte[] encrypted = AesCipher.decodeBase64(line);
                    byte[] decrypted = CipherUtil.decrypt(encrypted, this.cacheKey);
                    String decryptedLine = new String(decrypted, "UTF-8");
                    String[] parts = decryptedLine.split(",");
                    long lastUsed = parts.length >= 4 ? Long.parseLong(parts[3]) : LocUtil.now();
                    this.entries.put(parts[0], new Entry2(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), lastUsed));
                } catch (Throwable t) {
                    if (this.file.exists()) {
                        this.file.delete();
                    }
                    t.printStackTrace();
                }
            }
        } catch (Throwable t2) {
            t2.printStackTrace();
        }
    }

    /**
     * Ignores null items and items whose getTime is negative. A new key calls onPut with the given
     * timestamp. An existing key gets its lastUsed refreshed; onPut then receives the timestamp
     * only when the type changed, and otherwise the stored time, so subclasses see when the item
     * was first recorded under its current type.
     */
    public final void putEntry(T obj, long timestamp) {
        if (obj == null || getTime(obj) < 0) {
            return;
        }
        String key = getKey(obj);
        Entry2 entry = this.entries.get(key);
        if (entry == null) {
            onPut(obj, timestamp);
            this.entries.put(key, new Entry2(getType(obj), getTime(obj), timestamp));
            this.dirty = true;
        } else {
            entry.lastUsed = timestamp;
            if (entry.type != getType(obj)) {
                onPut(obj, timestamp);
                entry.type = getType(obj);
                entry.time = getTime(obj);
                this.dirty = true;
            } else {
                onPut(obj, entry.time);
            }
        }
    }

    /**
     * All items in one batch share a single timestamp, so they tie when save later orders entries
     * by lastUsed.
     */
    public final void putAll(List<T> objects) {
        long timestamp = LocUtil.now();

        for (T object : objects) {
            putEntry(object, timestamp);
        }

        // Marks the cache dirty whenever the map holds at least as many keys as the batch has
        // items, for example 3 items against 5 stored keys, even if none of them was new.
        if (this.entries.size() >= objects.size()) {
            this.dirty = true;
        }

        // Past 16384 keys, or when getMaxCount is not positive, the map is rebuilt from this batch
        // alone; this bypasses onPut and gives every entry the batch timestamp.
        if (this.entries.size() > 16384 || getMaxCount() <= 0) {
            this.entries.clear();
            for (T object : objects) {
                this.entries.put(getKey(object), new Entry2(getType(object), getTime(object), timestamp));
            }
        }
    }

    /**
     * Cancels the pending save and then, unless skipSave is true, runs the task once. That run
     * writes only if saveScheduled is still true and the cache is dirty, and the copy it re-posts
     * finds saveScheduled false, so it neither saves nor re-posts.
     */
    public final void flush(boolean skipSave) {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
        }
        if (!skipSave) {
            this.saveTask.run();
        }
        this.saveScheduled = false;
    }

    /**
     * Starts the loop only once, so later calls while it runs do not push back the first save,
     * which comes 60 000 ms after the first call. Without a Handler only the flag is set, and
     * nothing is saved until flush.
     */
    public final void scheduleSave() {
        if (!this.saveScheduled && this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
            this.handler.postDelayed(this.saveTask, 60000);
        }
        this.saveScheduled = true;
    }

    /**
     * Pruning happens only when getMaxCount is positive: entries idle longer than getMaxAge are
     * dropped first, then the count is cut down to getMaxCount. The map is then written out whole;
     * an empty map writes nothing, so the previous file stays on disk.
     */
    public final void save() {
        Iterator<Map.Entry<String, Entry2>> entryIter;
        long timestamp;
        if (getMaxCount() > 0) {
            this.entries.size();
            if (getMaxAge() > 0) {
                timestamp = LocUtil.now();

                entryIter = this.entries.entrySet().iterator();
                while (entryIter.hasNext()) {
                    Map.Entry<String, Entry2> entry = entryIter.next();
                    Entry2 value = this.entries.get(entry.getKey());

                    // Age is measured from lastUsed, not from the item's own time.
                    if (timestamp - value.lastUsed > getMaxAge()) {
                        entryIter.remove();
                    }
                }
            }

            // Keep only the most recently used entries
            if (this.entries.size() > getMaxCount()) {
                List<String> sizeKeyList = new ArrayList<>(this.entries.keySet());
                // The arguments are swapped so the list sorts with the newest lastUsed first. With
                // maxCount 2 and lastUsed values 10, 30 and 20, the order becomes 30, 20, 10 and
                // the key at 10 is removed.
                Collections.sort(sizeKeyList, new Comparator<String>() {
                    @Override
                    public final int compare(String key1, String key2) {
                        Entry2 valueA = entries.get(key2);
                        Entry2 valueB = entries.get(key1);
                        return KeyedCache.compareTime(valueA.lastUsed, valueB.lastUsed);
                    }
                });
                for (int i = (int) getMaxCount(); i < sizeKeyList.size(); i++) {
                    this.entries.remove(sizeKeyList.get(i));
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Entry2> entry : this.entries.entrySet()) {
            // Uses the same comma layout that load expects, always including the fourth lastUsed
            // field.
            String info = entry.getKey() + "," + entry.getValue().type + "," + entry.getValue().time + "," + entry.getValue().lastUsed;
            try {
                String encoded = AesCipher.encodeBase64(CipherUtil.encrypt(info.getBytes("UTF-8"), this.cacheKey));
                sb.append(encoded + "\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String data = sb.toString();
        if (!TextUtils.isEmpty(data)) {
            LocUtil.writeFile(this.file, data);
        }
    }

    /**
     * Single-item form of the merge, using the current time and without putAll's size checks.
     */
    public final void put(T obj) {
        long time = LocUtil.now();
        putEntry(obj, time);
    }

    /**
     * Per-key record: type and time reflect the item when it was stored or last changed type, and
     * lastUsed drives both age and count pruning.
     */
    public static final class Entry2 {
        public int type;
        public long time;
        public long lastUsed;

        public Entry2(int type, long time, long lastUsed) {
            this.type = type;
            this.time = time;
            this.lastUsed = lastUsed;
        }
    }
}

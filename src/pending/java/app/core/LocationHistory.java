/*
 * Keeps LocationRecord entries in insertion order, trimmed to 10 on each insert, and persists them
 * to the encrypted file "hisloc" in the app's files directory, one Base64 line per JSON record.
 * The constructor loads the file and starts a Handler loop that saves every 60 000 ms while the
 * history is dirty. stop ends that loop, saving once first unless flush is true. insertRecord and
 * addIfChanged append records and evict the oldest. getRecent hands back recent records when
 * canQuery allows history to be used.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationHistory {
    public boolean dirty;
    public Handler handler;
    public File file;
    public String key = null;
    public LinkedList<LocationRecord> records = new LinkedList<>();
    /**
     * Set by stop; once it is true, saveTask neither saves nor re-posts itself.
     */
    public boolean stopped = false;
    public Runnable saveTask = new Runnable() {
        @Override
        public final void run() {
            if (stopped) {
                return;
            }
            if (dirty) {
                save();
                dirty = false;
            }
            if (handler != null) {
                handler.postDelayed(saveTask, 60000);
            }
        }
    };

    /**
     * Loads before starting the loop, so the first scheduled save sees the loaded records.
     */
    public LocationHistory(Context context, Handler handler) {
        this.handler = handler;
        String path = context.getFilesDir().getPath();
        if (this.key == null) {
            this.key = LocUtil.getKey(context);
        }
        try {
            this.file = new File(path, "hisloc");
        } catch (Throwable th) {
            ThrowableLogger.logError(th);
        }
        load();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
            this.handler.postDelayed(this.saveTask, 60000);
        }
    }

    // History is not used once both scans are present and either one is large enough
    public static boolean canQuery(ArrayList<CellKey> cells, ArrayList<CellInfo> wifis) {
        // For example, 2 cells with 25 Wi-Fi entries give false, while 5 cells with an empty Wi-Fi
        // list give true.
        if (cells != null && cells.size() > 0 && wifis != null && wifis.size() > 0) {
            if (cells.size() >= 4) {
                return false;
            }
            if (wifis.size() >= 20) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null rather than an empty list when canQuery refuses. Otherwise it walks from the
     * head of the list, the oldest inserted first, and keeps at most 10 records younger than 21
     * 600 000 000 ms (250 days) by System.currentTimeMillis.
     */
    public final List<LocationRecord> getRecent(ArrayList<CellKey> cells, ArrayList<CellInfo> wifis) {
        if (!canQuery(cells, wifis)) {
            return null;
        }
        long now = System.currentTimeMillis();
        List<LocationRecord> results = new ArrayList<>();
        int count = 0;
        Iterator<LocationRecord> it = this.records.iterator();
        while (it.hasNext()) {
            LocationRecord record = it.next();
            if (now - record.time < 21600000000L) {
                results.add(record);
                count++;
            }
            if (count == 10) {
                break;
            }
        }
        return results;
    }

    /**
     * The value 1 selects which existing records insertRecord counts and compares against.
     */
    public final void addGpsRecord(LocationRecord record) {
        insertRecord(record, 1);
    }

    /**
     * The value 12 groups cell records separately from the type-1 group in insertRecord's per-type
     * limit.
     */
    public final void addCellRecord(LocationRecord record) {
        insertRecord(record, 12);
    }

    /**
     * Writes every record as its JSON, encrypted with key and Base64-encoded, on its own line. An
     * empty history writes nothing, so the old file stays.
     */
    public final void save() {
        StringBuilder sb = new StringBuilder();
        Iterator<LocationRecord> it = this.records.iterator();
        while (it.hasNext()) {
            LocationRecord record = it.next();
            try {
                sb.append(AesCipher.encodeBase64(CipherUtil.encrypt(record.toJson().getBytes("UTF-8"), this.key)) + "\n");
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
     * Runs only when the list is empty. Lines that fail JSON parsing or UTF-8 decoding are skipped
     * while the rest still load, and nothing caps the loaded count at 10.
     */
    public final void load() {
        if (this.records != null && this.records.size() > 0) {
            return;
        }
        for (String line : LocUtil.readLines(this.file)) {
            try {
                String decrypted = new String(CipherUtil.decrypt(AesCipher.decodeBase64(line), this.key), "UTF-8");
                LocationRecord record = new LocationRecord();
                record.fromJson(new JSONObject(decrypted));
                this.records.add(record);
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Among existing records whose type equals the given type, the first one found is the oldest
     * and the last one the newest. A new record within 20 000 of the newest's time, and with a
     * LocUtil.getMaxSpread below 20 over both positions, is dropped.
     */
    public final void insertRecord(LocationRecord record, int type) {
        if (record == null) {
            return;
        }
        LocationRecord first = null;
        LocationRecord last = null;
        int count = 0;
        Iterator<LocationRecord> it = this.records.iterator();
        while (it.hasNext()) {
            LocationRecord existing = it.next();
            if (existing.type == type) {
                if (first == null) {
                    first = existing;
                }
                last = existing;
                count++;
            }
        }
        if (last != null && record.time - last.time < 20000 && LocUtil.getMaxSpread(new double[]{record.lat, record.lng, last.lat, last.lng}) < 20.0f) {
            return;
        }
        // Each type keeps at most 5 records, so a sixth evicts that type's oldest; for example,
        // five type-1 records plus a new one removes the earliest type-1 record. The whole list is
        // then held to 10 by dropping its head.
        if (count >= 5) {
            this.records.remove(first);
        }
        if (this.records.size() >= 10) {
            this.records.removeFirst();
        }
        this.records.add(record);
        this.dirty = true;
    }

    /**
     * Does nothing while the history is empty, so the first record must come through insertRecord.
     */
    public final void addIfChanged(LocationRecord record) {
        if (this.records.size() <= 0) {
            return;
        }
        // Types 5 and 6 are compared only with the newest record, by longitude, latitude and code,
        // so alternating positions are all kept. Other types are rejected if they equal any stored
        // record by LocationRecord.equals.
        if (record.type == 6 || record.type == 5) {
            LocationRecord last = this.records.getLast();
            if (last.lng == record.lng && last.lat == record.lat && last.code == record.code) {
                return;
            }
            if (this.records.size() >= 10) {
                this.records.removeFirst();
            }
            this.records.add(record);
            this.dirty = true;
            return;
        }
        if (this.records.contains(record)) {
            return;
        }
        if (this.records.size() >= 10) {
            this.records.removeFirst();
        }
        this.records.add(record);
        this.dirty = true;
    }

    /**
     * The order matters: the run saves if dirty and re-posts itself, and removing the callbacks
     * afterwards cancels that repost. Passing true skips the final save.
     */
    public final void stop(boolean flush) {
        if (!flush) {
            this.saveTask.run();
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
        }
        this.stopped = true;
    }
}

package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

/**
 * Static upload settings plus entry points that queue uploads on TaskDispatcher. The synchronized
 * static methods and the task bodies share the LocationUploader class lock.
 */
public class LocationUploader {
    public static int minCacheKb = 20;
    public static int maxCacheKb = 20;
    public static boolean enabled;
    public static int cacheLimit;
    public static WeakReference<UploadConfig> configRef;

    /**
     * A negative limit is clamped to 0. Startup tasks pass both values to DailyQuota, with the
     * limit multiplied by 1024.
     */
    public static synchronized void setConfig(boolean enabled, int cacheLimit) {
        LocationUploader.enabled = enabled;
        LocationUploader.cacheLimit = Math.max(0, cacheLimit);
    }

    public static WeakReference getConfigRef() {
        return configRef;
    }

    public static int getMinCacheKb() {
        return minCacheKb;
    }

    public static int getCacheLimit() {
        return cacheLimit;
    }

    /**
     * Each call builds a fresh config and uses a pass-through codec when applyConfig leaves none.
     * Errors from Uploader.upload are reported, not thrown; anything raised while building the
     * config reaches the caller.
     */
    public static void uploadBytes(Context context, byte[] data) throws IOException {
        UploadConfig config = UploadHelper.newConfig(getConfigRef());
        UploadHelper.applyConfig(context, config, PrefStore.CONFIG_KEY, 1000, 307200, "2");
        if (config.codec == null) {
            config.codec = new PassThroughCodec();
        }

        // The id is a random 0–99 prefix followed by nanoTime. For example, 42 and 123456789 give
        // "42123456789".
        String uploadId = Integer.toString(new Random().nextInt(100));
        long timestamp = System.nanoTime();
        uploadId += Long.toString(timestamp);
        try {
            Uploader.upload(uploadId, data, config);
        } catch (Throwable t) {
            ErrorReporter.report(t, "stm", "wts");
        }
    }

    /**
     * Cached packets are appended to the caller's own list, which is mutated. If the cache read
     * fails, that is ignored and the pending items still upload.
     */
    public static synchronized void collectAndUpload(List<RequestPacket> pendingItems, Context context) {
        try {
            List<RequestPacket> cached = CacheReader.readAll();
            if (cached != null && cached.size() > 0) {
                pendingItems.addAll(cached);
            }
        } catch (Throwable ignored) {
        }
        uploadList(pendingItems, context);
    }

    public static void scheduleStartup(Context context) {
        TaskDispatcher.getInstance().submit(new UploadTask(context, UploadTask.TYPE_STARTUP));
    }

    public static synchronized void uploadItem(RequestPacket item, Context context) {
        TaskDispatcher.getInstance().submit(new UploadTask(context, UploadTask.TYPE_SINGLE, item));
    }

    /**
     * A null or empty list queues nothing. The list is handed over by reference, so caller changes
     * made before the task runs are seen.
     */
    public static synchronized void uploadList(List<RequestPacket> items, Context context) {
        try {
            if (items != null && items.size() != 0) {
                TaskDispatcher.getInstance().submit(new UploadTask(context, UploadTask.TYPE_BATCH, items));
            }
        } catch (Throwable t) {
        }
    }

    /**
     * run() tests the literals 1, 2 and 3, not these non-final fields, so reassigning them changes
     * what is submitted but not how it is dispatched.
     */
    public static final class UploadTask extends BaseTask {
        public static int TYPE_SINGLE = 1;
        public static int TYPE_BATCH = 2;
        public static int TYPE_STARTUP = 3;
        public int type;
        public Context context;
        public RequestPacket item;
        public List<RequestPacket> items;

        public UploadTask(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public UploadTask(Context context, int type, RequestPacket item) {
            this(context, type);
            this.item = item;
        }

        public UploadTask(Context context, int type, List<RequestPacket> items) {
            this(context, type);
            this.items = items;
        }

        @Override
        public final void run() {
            if (this.type == 1) {
                try {
                    if (this.context == null || this.item == null) {
                        return;
                    }
                    // The null check is repeated under the lock because the fields are public and
                    // may change while waiting.
                    synchronized (LocationUploader.class) {
                        if (this.context == null || this.item == null) {
                            return;
                        }
                        LocationUploader.uploadBytes(this.context, this.item.buildPayload());
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t, "stm", "as");
                }
            } else if (this.type == 2) {
                try {
                    // The lock is held across concatenation and upload, so a batch never
                    // interleaves with single or other batch uploads.
                    synchronized (LocationUploader.class) {
                        if (this.items == null || this.context == null) {
                            return;
                        }

                        // Concatenate the payloads of all pending packets into one upload
                        ByteArrayOutputStream outputStream = null;
                        byte[] data = new byte[0];
                        try {
                            outputStream = new ByteArrayOutputStream();
                            for (RequestPacket item : this.items) {
                                if (item != null) {
                                    outputStream.write(item.buildPayload());
                                }
                            }
                            data = outputStream.toByteArray();
                        } catch (Throwable t) {
                            ErrorReporter.report(t, "stm", "aStB");
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }

                        LocationUploader.uploadBytes(this.context, data);
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t, "stm", "apb");
                }
            } else if (this.type == 3) {
                try {
                    if (this.context == null) {
                        return;
                    }

                    UploadConfig config = UploadHelper.newConfig(LocationUploader.getConfigRef());
                    UploadHelper.applyConfig(this.context, config, PrefStore.CONFIG_KEY, 1000, 307200, "2");
                    if (config.encoder == null) {
                        config.encoder = new CodecChain(new DeviceInfoEncoder(this.context,
                                new PrefixCodec(new TimestampUuidPrefixer(new ByteTransform()))));
                    }
                    // The interval is forced to one hour (3,600,000 ms) whatever the stored config
                    // holds. It is set before the gate is built, so the gate uses it.
                    config.intervalMillis = 3600000;
                    if (TextUtils.isEmpty(config.key)) {
                        config.key = "cKey";
                    }
                    if (config.gate == null) {
                        // The gate chain is built only when the config has none. Sizes in KB are
                        // scaled to bytes, e.g. 20 KB gives 20480.
                        config.gate = new IntervalGate(this.context, config.intervalMillis, config.key,
                                new FileCountLimit(config.cachePath,
                                new DailyQuota(this.context, LocationUploader.enabled, LocationUploader.getMinCacheKb() * 1024, LocationUploader.maxCacheKb * 1024, "staticUpdate", LocationUploader.getCacheLimit() * 1024)));
                    }

                    Uploader.upload(config);
                } catch (Throwable t) {
                    ErrorReporter.report(t, "stm", "usd");
                }
            }
        }
    }
}

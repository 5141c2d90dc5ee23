/*
 * Appends one line per MQTT message to a text log file, doing all file work on one background
 * thread so callers are not blocked. The file location is resolved lazily on the first write and
 * then reused, and the static enabled flag turns logging off at call time.
 */
package app.mqtt3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestLogger {
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static String LOG_FOLDER = "HealthLog";
    public File logFile;//日志文件
    /**
     * A single worker keeps entries in call order and keeps the dateFormat and logFile use inside
     * log on one thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final RequestLogger INSTANCE = new RequestLogger();
    public static boolean enabled = true;
    public static RequestLogger getInstance(){
        return  INSTANCE;
    }

    public static SimpleDateFormat getDateFormat(RequestLogger requestLogger) {
        return requestLogger.dateFormat;
    }

    public static void setLogFile(RequestLogger requestLogger, File logFile) {
        requestLogger.logFile = logFile;
    }

    public static File getLogFile(RequestLogger requestLogger) {
        return requestLogger.logFile;
    }

    public void log(final Context context, final String type, final String url, final int requestLength, final int resultLength)
    {
        // Checked when log is called, so entries already queued are still written after logging is
        // turned off.
        if (!enabled) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (logFile == null) {
                    File sdPath;
                    // Above API 29 the app-specific external directory is used; older versions use
                    // shared external storage when mounted, else internal app storage.
                    if (Build.VERSION.SDK_INT > 29) {
                        sdPath = new File(context.getExternalFilesDir(null), LOG_FOLDER);
                    } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断SD卡是否被挂载
                        sdPath = new File(Environment.getExternalStorageDirectory() + File.separator + LOG_FOLDER);
                    } else {
                        sdPath = new File(context.getFilesDir() + File.separator + LOG_FOLDER);

                    }
                    if (!sdPath.exists()) {
                        sdPath.mkdirs();
                    }
                    String sdPathStr = sdPath.getPath();
                    sdPathStr += File.separator + "RequestLog.text";
                    // The path is fixed after the first write; setLogFile can preset it so this
                    // lookup is skipped.
                    logFile =new File( sdPathStr);
                }
                String data = "时间："+ dateFormat.format(new Date()) + "  type："+type+"  url： " + url +
                        "   requestLength： "+requestLength+"   resultLength： " + resultLength+"\r\n";

                FileOutputStream fos = null;
                try {
                    // Opened in append mode and closed in finally for each entry, so nothing stays
                    // open between messages; errors are printed and that entry is lost.
                    fos = new FileOutputStream(logFile,true);
                    fos.write(data.getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

}

/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it shows an error toast from
 * a helper thread, writes the exception and its cause chain to a log file, relaunches the app's
 * launch activity and kills the current process. The shared instance must have init called first,
 * because that call supplies the context for the restart and the directory for the log. The
 * previous default handler is kept and is used only when handleException returns false.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.norribex.core.R;
import com.norribex.core.base.BaseApp;

import app.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static volatile CrashHandler instance;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance
     * once they skip the lock.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public Context context;

    public Thread.UncaughtExceptionHandler defaultHandler;

    public String crashDir;
    public String fileName = "Crach.log";
    public static final String TAG = "new";


    /**
     * Must run once before any crash. It keeps the prior default handler, registers this one, and
     * picks a log directory. Above API 29 that directory is in app-specific external storage;
     * otherwise it is under the shared external storage root.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (Build.VERSION.SDK_INT > 29){
            crashDir = context.getExternalFilesDir(null).getPath() + File.separator + "healthCrash";
        }else{
            crashDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "healthCrash";
        }
    }

    //重启应用
    public void restartApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK with NEW_TASK discards the existing task, so the relaunched activity starts a
        // fresh stack. NEW_TASK is also required because the context need not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public final String saveCrashLog(Throwable ex) {
        StringBuffer exceptionStr = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Prints each cause's trace after the top trace, so nested causes follow from outermost to
        // innermost.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        exceptionStr.append(writer.toString());
        Logger.error("crash ==>" + exceptionStr.toString());
        try {
            System.currentTimeMillis();
            new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
            File dir = new File(crashDir);
            if (!dir.exists()){
               dir.mkdirs();
            }
            File file = new File(crashDir + "/" + this.fileName);
            if (!file.exists()){
                file.createNewFile();
            }
            // A stream opened without append mode truncates the file, so each crash replaces the
            // previous log rather than adding to it.
            FileOutputStream fos = new FileOutputStream(crashDir + "/" + this.fileName);
            try {
                fos.write(exceptionStr.toString().getBytes());
            } finally {
                fos.close();
            }
            // Returns only the file name, not the full path; any I/O failure makes the result
            // null.
            return this.fileName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置 crash输出路径
     */
    public void setCrashDir(String crashDir) {
        this.crashDir = crashDir;
    }


    /**
     * 返回crash log文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 返回crash 输出路径
     */
    public String getCrashDir() {
        return this.crashDir;
    }

    public final boolean handleException(final Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // Toast needs a Looper on the calling thread, so the helper thread prepares one and then
        // loops, staying alive until the process is killed.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                throwable.printStackTrace();
                Toast.makeText(BaseApp.INSTANCE, R.string.apperror, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        saveCrashLog(throwable);
        return true;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleException is false only for a null throwable, so every real crash takes the else
        // branch. The 1.5 s sleep gives the toast thread time to show before the restart and kill.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            System.gc();
            restartApp();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

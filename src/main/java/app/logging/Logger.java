/*
 * Static Android logger that sends each message to logcat and can also append it to a file. Each
 * call takes its caller's stack frame, turns it into a location tag with formatLocation, and logs
 * through android.util.Log when logEnabled is set. The plain level methods also call writeToFile
 * when fileLogEnabled is set and the level passes the logLevel threshold. The switches, threshold
 * and path are mutable public statics shared by all callers.
 */
package app.logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 全局日志类
 */
public final class Logger {

    /**
     * Built once when the class initializes, so every write goes to one file named after that
     * millisecond unless a caller reassigns the path.
     */
    public static String logFilePath = "/sdcard/log_" + System.currentTimeMillis() + ".log";//日志文件路径
    public static boolean fileLogEnabled = false;//是否创建日志文件

    public static boolean logEnabled = true;//是否打开logcat日志

    /**
     * Compared by numeric value: a level reaches the file only if its value is at least this
     * one's. The default None (0) lets every level through, and W (4) keeps only W and E.
     */
    public static LogLevel logLevel = LogLevel.None;//写入日志文件级别,设置级别LogLevel.E 表示:只会写入E级别日志

    //日志级别
    public enum LogLevel {
        None(0), V(1), D(2), I(3), W(4), E(5);
        /**
         * Numeric rank used in the threshold tests; None ranks below every real level.
         */
        private int value;

        LogLevel(int i) {
            value = i;
        }
    }

    //get Caller File Name
    public static String callerFileName() {
        // Index 0 of a fresh exception's trace is this method itself, so index 1 is the frame that
        // called it.
        final StackTraceElement trace = new Exception().getStackTrace()[1];
        return trace.getFileName();
    }

    //get Caller Method Name
    public static String callerMethodName() {
        final StackTraceElement trace = new Exception().getStackTrace()[1];
        return trace.getMethodName();
    }

    //get Caller Line Number
    public static String callerLineNumber() {
        final StackTraceElement trace = new Exception().getStackTrace()[1];
        return String.valueOf(trace.getLineNumber());
    }

    //date time format: yyyy-MM-dd HH:mm:ss.SSS
    public static String currentTimestamp() {
        Date t = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(t);
    }

    //get Caller Location
    public static String callerLocation() {
        final StackTraceElement trace = new Exception().getStackTrace()[1];
        // Gives e.g. "[Foo.java | 42 | run()]", with the line number before the method, the
        // reverse of formatLocation.
        return new StringBuffer()
                .append("[")
                .append(trace.getFileName())
                .append(" | ")
                .append(trace.getLineNumber())
                .append(" | ")
                .append(trace.getMethodName())
                .append("()")
                .append("]")
                .toString();
    }

    //get Location of the given trace
    public static String formatLocation(StackTraceElement trace) {
        // Gives e.g. "[Foo.java | run() | 42 ]". This string is the logcat tag and also follows
        // the level letter in each file line.
        return new StringBuffer()
                .append("[")
                .append(trace.getFileName())
                .append(" | ")
                .append(trace.getMethodName())
                .append("()")
                .append(" | ")
                .append(trace.getLineNumber())
                .append(" ]")
                .toString();
    }

    //write logs to file
    public synchronized static void writeToFile(String input) {
        // Any exception, such as a failure to create the folder or the file, is caught and
        // reported to logcat rather than thrown to the caller.
        try {
            File file = new File(logFilePath);
            // Parent folders are created first because createNewFile fails when the folder is
            // missing.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            if (!file.exists()) file.createNewFile();
            if (file.isFile() && file.exists()) {
                // Append mode keeps earlier lines. Each write is the timestamp, a space, the input
                // and CRLF.
                Writer fw = new FileWriter(file, true);
                try {
                    fw.write(currentTimestamp()
                            + " "
						    + input + "\r\n");
                } finally {
                    fw.close();
                }
            }
        } catch (Exception e) {
			// Index 1 here is whatever called writeToFile, e.g. debug, so the tag names the
			// logging method and not the app code.
			Log.e(formatLocation(new Exception().getStackTrace()[1]), "创建日志文件错误：" + e.getMessage());
        }
    }

    //caller position appended to a message
    public static String traceSuffix(StackTraceElement trace) {
        // Gives e.g. " [at com.x.Foo.run(Foo.java:42)]", which the WithTrace methods add to the
        // message.
        return new StringBuilder(" [")
                .append("at ").append(trace.getClassName()).append(".").append(trace.getMethodName())
                .append("(").append(trace.getFileName()).append(":").append(trace.getLineNumber()).append(")")
                .append("]").toString();
    }
    //-----------------------------------对外提供方法-----------------------------------//

    public static void verbose(String message) {
        // Returns before the costly stack capture when both outputs are off; the other level
        // methods have no such early exit.
        if (!logEnabled && !fileLogEnabled) return;//未打开任何写入方式

        String str = formatLocation(new Exception().getStackTrace()[1]);

        if (logEnabled) {
            Log.v(str, message);
        }

        if (fileLogEnabled && LogLevel.V.value >= logLevel.value)
            writeToFile("v" + str + "=>" + message);
    }

    /**
     * The WithTrace variants write only to logcat, never to the file, and add the caller's
     * class-qualified position to the message.
     */
    public static void verboseWithTrace(String message) {
        if (logEnabled) {
            StackTraceElement trace = new Exception().getStackTrace()[1];
            String str = formatLocation(trace);

            Log.v(str, message + traceSuffix(trace));

        }
    }

    public static void debug(String message) {
        if (logEnabled) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            Log.d(str, message);
        }
        //fileLogEnabled 为true,写入日志文件
        if (fileLogEnabled && LogLevel.D.value >= logLevel.value) {
            // The trace is taken again; index 1 still names debug's caller because the capture
            // happens in debug's own frame.
            String str = formatLocation(new Exception().getStackTrace()[1]);
            writeToFile("d" + str + "=>" + message);
        }
    }

    public static void debugWithTrace(String message) {
        if (logEnabled) {
            StackTraceElement trace = new Exception().getStackTrace()[1];
            String str = formatLocation(trace);

            Log.d(str, message + traceSuffix(trace));

        }
    }

    public static void info(String message) {
        if (logEnabled) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            Log.i(str, message);
        }
        //fileLogEnabled 为true,写入日志文件
        if (fileLogEnabled && LogLevel.I.value >= logLevel.value) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            writeToFile("i" + str + "=>" + message);
        }
    }

    public static void infoWithTrace(String message) {
        if (logEnabled) {
            StackTraceElement trace = new Exception().getStackTrace()[1];
            String str = formatLocation(trace);

            Log.i(str, message + traceSuffix(trace));

        }
    }

    public static void warn(String message) {
        if (logEnabled) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            Log.w(str, message);
        }
        //fileLogEnabled 为true,写入日志文件
        if (fileLogEnabled && LogLevel.W.value >= logLevel.value) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            writeToFile("w" + str + "=>" + message);
        }
    }

    public static void warnWithTrace(String message) {
        if (logEnabled) {
            StackTraceElement trace = new Exception().getStackTrace()[1];
            String str = formatLocation(trace);

            Log.w(str, message + traceSuffix(trace));

        }
    }

    public static void error(String message) {
        if (logEnabled) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            Log.e(str, message);
        }
        //fileLogEnabled 为true,写入日志文件
        if (fileLogEnabled && LogLevel.E.value >= logLevel.value) {
            String str = formatLocation(new Exception().getStackTrace()[1]);
            writeToFile("e" + str + "=>" + message);

        }
    }

    public static void errorWithTrace(String message) {
        if (logEnabled) {
            StackTraceElement trace = new Exception().getStackTrace()[1];
            String str = formatLocation(trace);

            Log.e(str, message + traceSuffix(trace));

        }
    }

    // Short names some callers use: d and log as debug, i as info, e as error.
    public static void d(String message) { logAt(LogLevel.D, new Exception().getStackTrace()[1], message); }

    /**
     * Each short method takes its caller's frame before delegating, because inside logAt index 1
     * would point at d, log, i or e.
     */
    public static void log(String message) { logAt(LogLevel.D, new Exception().getStackTrace()[1], message); }

    public static void i(String message) { logAt(LogLevel.I, new Exception().getStackTrace()[1], message); }

    public static void e(String message) { logAt(LogLevel.E, new Exception().getStackTrace()[1], message); }

    private static void logAt(LogLevel level, StackTraceElement trace, String message) {
        String str = formatLocation(trace);
        String prefix = level == LogLevel.D ? "d" : level == LogLevel.I ? "i" : "e";
        if (logEnabled) {
            if (level == LogLevel.D) Log.d(str, message);
            else if (level == LogLevel.I) Log.i(str, message);
            else Log.e(str, message);
        }
        // Uses the same threshold rule as the named methods: with logLevel I, d and log are
        // skipped but i and e are written.
        if (fileLogEnabled && level.value >= logLevel.value)
            writeToFile(prefix + str + "=>" + message);
    }
}

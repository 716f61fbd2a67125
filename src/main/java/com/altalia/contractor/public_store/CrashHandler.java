/*
 * Saves the stack trace of an uncaught exception to a timestamped file in the crash folder under
 * the app's files directory. It then passes the exception to the handler that was installed before
 * init ran. One shared instance is used, and init must be called before a crash for the handler to
 * be in place.
 */
package com.altalia.contractor.public_store;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to the app's crash folder, then hands it on to the default
 * handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // This check stops a second init call from storing this handler as defaultHandler, which
        // would make uncaughtException call itself again and again.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        // The name is precise to the second, and FileWriter replaces an existing file, so two
        // crashes in the same second leave only the later log.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".log";
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            LogUtils.e("CrashHandler", e.toString());
        }
        // When no handler was set before init, nothing more happens after the log is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

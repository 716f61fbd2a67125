package com.altalia.contractor.public_store;

import com.altalia.contractor.system.MyApplication;

import java.io.File;

/**
 * The app's data folder for one kind of file, made at start.
 */
public class AppDataFile {
    public static File dir;

    public static void init(String name) {
        // dir is null until init runs, and each call replaces it.
        dir = new File(MyApplication.getInstance().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}

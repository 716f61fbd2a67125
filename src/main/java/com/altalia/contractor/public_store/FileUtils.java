/*
 * Works with the app's private files. It creates the compress and news folders under the app's
 * files directory when first asked for, lists a folder's files, and opens a file in another app
 * through the FileProvider. The viewer app gets a content URI with a read grant, not a file path.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's own folders: compressed photos and signatures, and files downloaded from pages.
 */
public class FileUtils {
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this exact
     * authority is declared and its paths cover the file.
     */
    public static final String AUTHORITY = "com.altalia.contractor.FileProvider";

    /**
     * Creates the folder if it is missing and returns its absolute path. The result of mkdirs is
     * not checked.
     */
    private static String dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCompressFilePath(Context context) {
        return dir(context, "compress");
    }

    public static String getNewsFilePath(Context context) {
        return dir(context, "news");
    }

    public static List<File> getFileList(String path) {
        // listFiles returns null when the path is not a folder or cannot be read; the method turns
        // that into an empty list, so callers never get null.
        File[] files = new File(path).listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Opens the file with an app that shows its type, through the app's FileProvider.
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the chosen app open the content URI. NEW_TASK is needed because the
        // context may not be an Activity, and the chooser intent needs the flag again.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

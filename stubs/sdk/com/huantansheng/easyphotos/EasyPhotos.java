/*
 * Stand-in for the EasyPhotos picker library (not served by any registry): it opens the system
 * image picker and answers with the picked image.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotos {

    /**
     * isShowCamera, useWidth and imageEngine are ignored: the system picker opens in place of the
     * library's own album, so no camera entry is offered and the engine never draws anything. The
     * authority and the puzzle and clean menu flags are stored but never read.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }

    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private final ImageEngine imageEngine;
        private String fileProviderAuthority;
        private int count = 1;
        private boolean puzzleMenu = true;
        private boolean cleanMenu = true;

        AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
            this.activity = activity;
            this.imageEngine = imageEngine;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            puzzleMenu = show;
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            cleanMenu = show;
            return this;
        }

        /**
         * Opens the system picker; the callback gets the picked image, or onCancel.
         */
        public void start(SelectCallback callback) {
            PickerFragment fragment = new PickerFragment();
            fragment.callback = callback;
            fragment.multiple = count > 1;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotos").commitNow();
            fragment.pick();
        }
    }

    /**
     * A fragment without a view that receives the picker's answer.
     */
    public static class PickerFragment extends Fragment {
        static final int REQUEST_CODE = 0x5EC7;
        SelectCallback callback;
        boolean multiple;

        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Photo photo = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    ? copy(data.getData()) : null;
            if (photo == null) {
                callback.onCancel();
            } else {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(photo);
                // Only data.getData() is read, so at most one photo reaches onResult even when
                // setCount allowed several, unlike the library, which can return up to count
                // photos; isOriginal is always false here.
                callback.onResult(photos, false);
            }
        }

        private Photo copy(Uri uri) {
            String name = "photo_" + System.currentTimeMillis() + ".jpg";
            try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && cursor.getString(index) != null) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
            }
            if ("file".equals(uri.getScheme())) {
                name = new File(uri.getPath()).getName();
            }
            File file = new File(requireContext().getCacheDir(), name);
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                return null;
            }
            return new Photo(name, uri, file.getAbsolutePath(), file.length());
        }
    }
}

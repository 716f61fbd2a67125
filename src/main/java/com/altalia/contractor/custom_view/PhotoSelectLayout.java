/*
 * Shows a titled photo slot next to an example image. Tapping the slot asks for storage and camera
 * permissions, then opens a picker for a single photo. The chosen photo is previewed at once,
 * compressed on a worker thread when its reported size is over 2048, and sent as multipart form
 * data. The string the server returns becomes the value of getImageUrl. The Context must be a
 * BaseActivity, because it is cast to one for the permission helper, the picker, UI-thread posting
 * and the upload's lifecycle scope.
 */
package com.altalia.contractor.custom_view;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.permission.PermissionHelper;
import com.altalia.contractor.permission.PermissionInterface;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.FileUtils;
import com.altalia.contractor.public_store.GlideEngine;
import com.altalia.contractor.public_store.ImageUtils;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoSelectLayout extends LinearLayout implements PermissionInterface {
    /**
     * Stays null until an upload succeeds, and is then overwritten by each later successful
     * upload.
     */
    private String imageUrl;        //拍摄图片地址
    private String remarkUrl;       //示例图片地址
    private ImageView image;
    private ImageView remark;
    private Context context;
    private TextView title;
    /**
     * Calls back into getPermissions, getPermissionsRequestCode and requestPermissionsSuccess,
     * which chains a tap on the image into the picker.
     */
    private PermissionHelper mPermissionHelper;

    public PhotoSelectLayout(Context context) {
        this(context, null);
    }

    public PhotoSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSelectLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Styled attributes are read before inflating so the title can be filled in, and the
        // TypedArray is recycled once that title is set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhotoSelectLayout);
        LayoutInflater.from(context).inflate(R.layout.photo_select, this);
        image = findViewById(R.id.image);
        // Throws ClassCastException during inflation if the view sits in any Context that is not a
        // BaseActivity.
        mPermissionHelper = new PermissionHelper((BaseActivity) context, this);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionHelper.requestPermissions();
            }
        });
        remark = findViewById(R.id.image_remark);
        title = findViewById(R.id.title);
        // Index 0 of the PhotoSelectLayout styleable supplies the title text; if the attribute is
        // missing, getText returns null.
        title.setText(ta.getText(0));
        ta.recycle();
    }

    /**
     * 获取图片上传路径
     */
    public String getImageUrl() {
        // Returns null if no photo has been picked or the upload has not finished, so callers
        // should check before sending it on.
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemarkUrl() {
        return remarkUrl;
    }

    public void setRemarkUrl(String remarkUrl) {
        this.remarkUrl = remarkUrl;
        // Loads the example image into the remark view, showing the camera icon while loading and
        // if loading fails.
        Glide.with(context)
                .load(remarkUrl)
                .placeholder(R.mipmap.icon_camera)
                .error(R.mipmap.icon_camera)
                .centerCrop()
                .into(remark);
    }

    /**
     * Builds the service, wraps the local file as a multipart part named "file" and subscribes,
     * all on the UI thread where the picker callback posts it.
     */
    private void uploadImage(String file) {
        UnionServices api = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        File uploadFile = new File(file);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        Observable<BaseResponse<String>> uploadFileFlowable = api.uploadImage(MultipartBody.Part.createFormData("file", uploadFile.getName(), image));
        // The request runs on the IO scheduler, its result arrives on the main thread, and the
        // subscription is disposed when the activity reaches ON_DESTROY, so no result is delivered
        // after that.
        uploadFileFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from((BaseActivity) context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<String>>((BaseActivity) context) {
                    @Override
                    public void success(BaseResponse<String> response) {
                        // Stores the response's data string as imageUrl; failure handling is left
                        // to DefaultSubscriber.
                        setImageUrl(response.getData());
                    }
                });
    }

    @Override
    public String[] getPermissions() {
        // All three permissions must be granted before requestPermissionsSuccess opens the picker.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code the helper uses to match the permission result to this view.
        return 999;
    }

    @Override
    public void requestPermissionsSuccess() {
        // setCount(1) limits the picker to one photo, which is why the callback reads only
        // photos.get(0).
        EasyPhotos.createAlbum((BaseActivity) context, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.altalia.contractor.FileProvider")
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        Glide.with(context)
                                .load(photos.get(0).path)
                                .error(R.mipmap.loading)
                                .placeholder(R.mipmap.loading)
                                .into(image);
                        // The compressed copy keeps the original file name inside the app's
                        // compress directory.
                        String compressPath = FileUtils.getCompressFilePath(context) + "/" + photos.get(0).name;
                        // Compression runs off the main thread; both branches post the upload back
                        // to the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //图片过大则压缩
                                if (photos.get(0).size > 2048) {
                                    // Photos above the 2048 threshold are compressed to
                                    // compressPath first, and that copy is uploaded; smaller ones
                                    // are uploaded from their original path.
                                    File photo = new File(photos.get(0).path);
                                    ImageUtils.compressBmp(context, photo, compressPath, 2048);
                                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //上传到服务器
                                            uploadImage(compressPath);
                                        }
                                    });
                                } else {
                                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //上传到服务器
                                            uploadImage(photos.get(0).path);
                                        }
                                    });
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void requestPermissionsFail() {

    }
}

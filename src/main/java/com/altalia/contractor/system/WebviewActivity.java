/*
 * Shows a web page whose address and header come from the "url" and "title" intent extras, and
 * lets pages under ConstDefine.HttpAdressH5 call back into this activity through a JavaScript
 * bridge named "android". After each page finishes loading, the AuthenticationInfo and UserInfo
 * taken from the intent are turned into JSON and handed to the page's setIdcardInfo and
 * getUserInfo functions. Bridge methods open native screens, close this one, or open a file from a
 * URL. The file is reused if a copy with the same name is already stored, and downloaded
 * otherwise. Six of the bridge methods first check that the shared ConstDefine.userInfo is present
 * and active. Links that leave the app's pages go to an external browser, and the back key steps
 * back through the WebView history first.
 */
package com.altalia.contractor.system;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altalia.contractor.R;
import com.altalia.contractor.activity.AuthenticationActivity;
import com.altalia.contractor.activity.DataEditeDbjzActivity;
import com.altalia.contractor.activity.DataEditeJtccActivity;
import com.altalia.contractor.activity.DataEditeWzzjActivity;
import com.altalia.contractor.activity.DataEditeXcjzActivity;
import com.altalia.contractor.activity.DataEditeYwsgActivity;
import com.altalia.contractor.activity.DataEditeZywwActivity;
import com.altalia.contractor.activity.LoginActivity;
import com.altalia.contractor.activity.SignatureSureActivity;
import com.altalia.contractor.dialog.DialogNoMemberDialog;
import com.altalia.contractor.entity.AuthenticationInfo;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.entity.request.SubnewworkerRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.DownloadThread;
import com.altalia.contractor.public_store.FileUtils;
import com.altalia.contractor.public_store.LogUtils;

import java.io.File;

/**
 * webview页面
 */
public class WebviewActivity extends BaseActivity {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;//进度条
    @BindView(R.id.webview)
    WebView webview;//webView控件
    /**
     * Read from the "title" extra and shown in the header through initTitle.
     */
    private String title;
    /**
     * The first address loaded; shouldOverrideUrlLoading checks it to decide whether this activity
     * was started on one of the app's own pages.
     */
    private String url;
    /**
     * Both this and authenticationInfo are optional extras; when one is null, the matching
     * function is not called on the page.
     */
    private UserInfo userInfo;
    private AuthenticationInfo authenticationInfo;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        // If the "url" extra is missing, url stays null, and isOwnPage returns false for it, so no
        // bridge is attached.
        title = getIntent().getStringExtra("title");
        authenticationInfo = (AuthenticationInfo) getIntent().getSerializableExtra("AuthenticationInfo");
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        initTitle(title);
        url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
        // only the app's own pages reach the bridge
        if (isOwnPage(url)) {
            // The activity itself is the bridge object; scripts can call only its
            // @JavascriptInterface methods, as android.methodName(...).
            webview.addJavascriptInterface(this, "android");
        }
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(webViewClient);
        WebSettings ws = webview.getSettings();
        //设置允许JS弹窗
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Needed both for the page's own scripts and for the javascript: URLs sent from
        // onPageFinished.
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //启用DOM存储
        ws.setDomStorageEnabled(true);
        ws.setBlockNetworkImage(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists from API level 21; with NEVER_ALLOW, an HTTPS page cannot
            // load HTTP resources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * The trailing slash makes this a prefix match on the whole base. For a base B, "B/index.html"
     * passes, while "Bx/index.html" and "B" alone do not.
     */
    private static boolean isOwnPage(String url) {
        return url != null && url.startsWith(ConstDefine.HttpAdressH5 + "/");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key is consumed by goBack; only when there is no
        // history does the superclass handle the key.
        if ((webview.canGoBack() == true) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            //点击返回按钮时网页后退
            webview.goBack(); //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /********************************************* webview加载事件 *****************************************************/
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override   //页面加载完成
        public void onPageFinished(WebView view, String url) {
            // This runs for every finished page, including ones reached by following links, so the
            // bar is hidden after each load.
            progressbar.setVisibility(View.GONE);
            Gson gson = new Gson();
            // The JSON is placed inside single quotes in a javascript: URL and sent again on every
            // page finish. Each page that loads therefore receives the data, but only if it
            // defines these functions.
            if (authenticationInfo != null)
                webview.loadUrl("javascript:setIdcardInfo('" + gson.toJson(authenticationInfo) + "')");
            if (userInfo != null)
                webview.loadUrl("javascript:getUserInfo('" + gson.toJson(userInfo) + "')");

        }

        @Override   //页面开始加载
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown again at the start of each navigation; onProgressChanged fills it and
            // onPageFinished hides it.
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // another site's page opens in the browser, away from the bridge of this one
            if (isOwnPage(WebviewActivity.this.url) && !isOwnPage(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // The default WebViewClient returns false here, so the WebView loads the address
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    /********************************************* JS弹窗及加载进度 *****************************************************/
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The message is shown in a native dialog that the back key cannot dismiss. The result
            // is confirmed at once, so the script goes on without waiting for the OK button.
            AlertDialog.Builder builder = new
                    AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and goes straight to the bar.
            progressbar.setProgress(newProgress);
        }
    };

    /********************************************* 供H5调用的方法 *****************************************************/
    // The page calls these on the WebView's own thread; dialogs, snackbars and the download's
    // handler belong to the main thread.



    @JavascriptInterface
    public void toAuthentication() {
        // Called without runOnUiThread; this activity finishes after it starts the authentication
        // screen.
        startActivity(new Intent(WebviewActivity.this, AuthenticationActivity.class));
        finish();
    }

    @JavascriptInterface
    public void toSignature(String data) {
        // Gson returns null for null or empty data, so the signature screen may receive a null
        // request; malformed JSON makes fromJson throw.
        Gson gson = new Gson();
        SubnewworkerRequest subnewworkerRequest = gson.fromJson(data, new TypeToken<SubnewworkerRequest>() {
        }.getType());
        Intent intent = new Intent(WebviewActivity.this, SignatureSureActivity.class);
        intent.putExtra("SubnewworkerRequest", subnewworkerRequest);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转资料填写页面，未登录时提示登录，未缴费时提示缴费
     */
    @JavascriptInterface
    public void toDataXcjz() {
        // Three outcomes. With no logged-in user, a dialog offers login and this page stays open.
        // With isactive equal to "1", the form opens and this page finishes. Any other value shows
        // a snackbar and keeps the page.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                // Inside the lambda, this refers to the activity, so the dialog is attached to it.
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    startActivity(new Intent(WebviewActivity.this, DataEditeXcjzActivity.class));
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }

            }
        });
    }

    /**
     * 跳转资料填写页面，未登录时提示登录，未缴费时提示缴费
     */
    @JavascriptInterface
    public void toDataZyww() {
        // Same three-way check as toDataXcjz; the active case opens DataEditeZywwActivity.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    startActivity(new Intent(WebviewActivity.this, DataEditeZywwActivity.class));
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }

            }
        });
    }

    /**
     * 大病救助
     */
    @JavascriptInterface
    public void toDataDbjz() {
        // Same check as toDataXcjz, but the active case opens another WebviewActivity on an app
        // page instead of a native form.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(this, WebviewActivity.class);
                    // The address starts with HttpAdressH5 + "/", so isOwnPage passes and the new
                    // instance attaches the bridge too.
                    intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/rescueillnessdata");
                    intent.putExtra("title", "大病救助资料填写");
                    startActivity(intent);
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }

            }
        });
    }

    /**
     * 大病救助跳转填写资料页面
     */
    @JavascriptInterface
    public void toDbRescue(String data) {
        // The JSON string is passed on unparsed under "json". This activity is not finished, so
        // leaving the form returns here.
        Intent intent = new Intent(WebviewActivity.this, DataEditeDbjzActivity.class);
        intent.putExtra("json", data);
        startActivity(intent);
    }

    /**
     * 跳转资料填写页面，未登录时提示登录，未缴费时提示缴费
     */
    @JavascriptInterface
    public void toDataWzzj() {
        // Same three-way check as toDataXcjz; the active case opens DataEditeWzzjActivity.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    startActivity(new Intent(WebviewActivity.this, DataEditeWzzjActivity.class));
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }

            }
        });
    }

    /**
     * 跳转资料填写页面，未登录时提示登录，未缴费时提示缴费
     */
    @JavascriptInterface
    public void toDataYwls() {
        // Same three-way check as toDataXcjz; the active case opens DataEditeYwsgActivity.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    startActivity(new Intent(WebviewActivity.this, DataEditeYwsgActivity.class));
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }
            }
        });
    }

    /**
     * 跳转资料填写页面，未登录时提示登录，未缴费时提示缴费
     */
    @JavascriptInterface
    public void toDataJtcc() {
        // Same three-way check as toDataXcjz; the active case opens DataEditeJtccActivity.
        runOnUiThread(() -> {
            if (ConstDefine.userInfo == null) {
                DialogNoMemberDialog noTongxundaiDialog = new DialogNoMemberDialog(this);
                noTongxundaiDialog.setOnSureListener(new DialogNoMemberDialog.OnSureListener() {
                    @Override
                    public void onSureListener() {
                        Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                noTongxundaiDialog.show();
            } else {
                if (ConstDefine.userInfo.getIsactive().equals("1")) {
                    startActivity(new Intent(WebviewActivity.this, DataEditeJtccActivity.class));
                    finish();
                } else {
                    showSnackBar("请先缴费");
                }
            }
        });
    }


    /**
     * 从H5打开对应的文件
     */
    @JavascriptInterface
    public void openFile(String data) {
        // data is a file URL, and its name is the text after the last '/', for example
        // ".../docs/a.pdf" gives "a.pdf". With no '/', lastIndexOf returns -1 and the whole string
        // is used.
        runOnUiThread(() -> {
            LogUtils.e("TAG", data);
            // Files are matched by name only, so a different URL ending in the same name opens the
            // stored file.
            for (File file : FileUtils.getFileList(FileUtils.getNewsFilePath(this))) {//判断之前是不是已经下载过了
                if (data.substring(data.lastIndexOf("/") + 1).equals(file.getName())) {
                    FileUtils.openFile(mContext, file);
                    return;
                }
            }
            String fileName = data.substring(data.lastIndexOf("/") + 1);
            LogUtils.e("TAG", fileName);
            showProgressBar("加载中...");
            // The Handler is created inside runOnUiThread, so it is bound to the main looper and
            // handleMessage runs on the main thread.
            new DownloadThread(data, FileUtils.getNewsFilePath(mContext), fileName, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only a message with what 1 and arg1 100 hides the progress dialog and opens
                    // the File in msg.obj. Other what-1 messages leave the dialog showing, and
                    // what -1 hides it and reports the failure.
                    if (msg.what == 1 && msg.arg1 == 100) {
                        hideProgressBar();
                        FileUtils.openFile(mContext, (File) msg.obj);
                    }
                    if (msg.what == -1) {
                        hideProgressBar();
                        showSnackBar("下载失败");
                    }
                }
            }, 0).start();
        });
    }

    /**
     * 关闭当前
     */
    @JavascriptInterface
    public void closePage() {
        // Called from the bridge thread; finish() then leads to onDestroy, which destroys the
        // WebView.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, and the field is cleared so the
        // activity no longer refers to the destroyed view.
        webview.destroy();
        webview = null;
    }
}

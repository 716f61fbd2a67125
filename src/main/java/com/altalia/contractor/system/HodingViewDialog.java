/*
 * Non-cancelable wait dialog with an animated image and a line of text. Null or empty text falls
 * back to the app name string, and the text is parsed as HTML. show sizes the window to a square
 * based on the screen width before displaying it.
 */
package com.altalia.contractor.system;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.contractor.R;

/**
 * 进度条对话框
 * 
 */
public class HodingViewDialog extends Dialog {

	private ImageView ivProcess;
	private TextView tvHodingText;
	private Context mContext;

	public HodingViewDialog(Context context, String message) {
		super(context, R.style.dialogHodingView);

		setContentView(R.layout.layout_viewhandler);
		this.mContext = context;
		ivProcess = findViewById(R.id.iv_progressbar);
		tvHodingText = findViewById(R.id.tv_hodingtext);

		// The back key and outside touches cannot close it; only dismiss does.
		setCancelable(false);

		if (message == null || TextUtils.isEmpty(message))
			message = context.getResources().getString(R.string.app_name);
		tvHodingText.setText(Html.fromHtml(message));

		// The cast requires the image's background in the layout to be an AnimationDrawable; start
		// makes the frames play.
		AnimationDrawable ad = (AnimationDrawable) ivProcess.getBackground();  
		ad.start();
	}
	
	public void setMessage(String message) {
		// Returns without changes if the context or text view is missing.
		if(mContext == null || tvHodingText == null)
			return;
		if (message == null || TextUtils.isEmpty(message))
			message = mContext.getResources().getString(R.string.app_name);
		tvHodingText.setText(Html.fromHtml(message));
	}

	@Override
	public void show() {

		Window window = getWindow();
		Display d = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		window.setGravity(Gravity.CENTER);
		// Both sides take the display width, giving a square window: on a 1080-pixel-wide screen
		// the window is 1080 by 1080.
		layoutParams.width = d.getWidth();
		layoutParams.height = d.getWidth();
		window.setAttributes(layoutParams);
		super.show();
	}
}

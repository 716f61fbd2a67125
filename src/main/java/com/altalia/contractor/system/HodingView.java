/*
 * Keeps one process-wide wait dialog. build returns the shared holder, and setContext stores the
 * screen context that the next dialog is built from. show replaces any current dialog with a new
 * one showing the given text, and hide dismisses and drops it. Call setContext before show, since
 * the dialog is created from the stored context.
 */
package com.altalia.contractor.system;

import android.content.Context;

/**
 * 进度条,保存Dialog对象处理.
 * 
 */
public class HodingView {
	/**
	 * build 模式
	 */
	private static HodingView mHodingView;
	
	/**
	 * 等待框对象
	 */
	public HodingViewDialog hodingViewDialog;
	
	/**
	 * 等待框文字
	 */
	private String message;

	/**
	 * 当前Activity、Fragment Context
	 */
	private Context activityContext;

	protected HodingView() {}

	/**
	 * 初始化等待控件
	 * @return
	 */
	public static HodingView build() {
		if (mHodingView == null) {
			mHodingView = new HodingView();
		}
		return mHodingView;
	}
	
	/**
	 * 设置Activity   Fragment  Context
	 * @param context
	 * @return
	 */
	public HodingView setContext(Context context) {
		activityContext = context;
		// Returns the shared instance rather than this; both are the same object when it came from
		// build.
		return mHodingView;
	}

	/**
	 * 显示等待框
	 */
	public void show() {
		// 提示文字置空，显示默认文字
		message = "";

		// hide nulls the dialog, so the null check below always creates a new dialog with the
		// context stored now.
		hide();

		if (hodingViewDialog == null) {
			hodingViewDialog = new HodingViewDialog(activityContext, message);
		}
		if (!hodingViewDialog.isShowing()) {
			hodingViewDialog.setMessage(message);
			hodingViewDialog.show();
		}
	}
	
	/**
	 * 显示等待框
	 */
	public void show(String message) {
		//初始化提示文字
		this.message = message;

		hide();
		if (hodingViewDialog == null) {
			hodingViewDialog = new HodingViewDialog(activityContext, this.message);
		}
		if (!hodingViewDialog.isShowing()) {
			hodingViewDialog.setMessage(this.message);
			hodingViewDialog.show();
		}
	}

	/**
	 * 消除等待框
	 */
	public void hide() {
		if (null != hodingViewDialog) {
			try{
				// Errors from dismiss are swallowed so the reference below is still cleared.
				hodingViewDialog.dismiss();
			} catch (Exception e) {
				// 忽略关闭时的异常
			}
			hodingViewDialog = null;
		}
	}
}

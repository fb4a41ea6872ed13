/*
 * Shows a loading layout, waits in the background, then reports a boolean to a callback.
 * onPreExecute shows prLoading, doInBackground sleeps about three seconds and returns true, and
 * onPostExecute hides prLoading and passes that result to CheckFile.isCheck.
 */
package com.sytevik.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriteSdcard extends AsyncTask<Void, Void, Boolean>{
	private Context mContext;
	private LinearLayout prLoading;
	private CheckFile mCheckFile;
	
	public WriteSdcard(Context c, LinearLayout prLoading, CheckFile mCheckFile) {
		mContext = c;
		this.prLoading = prLoading;
		this.mCheckFile = mCheckFile;
	}
	
	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1; neither stream is closed here.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
	
	private boolean copyAssets(Context context) {
		return true;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	@Override
	protected void onPreExecute() {
		if(this.prLoading != null) 
			prLoading.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if(this.prLoading != null) 
			this.prLoading.setVisibility(View.GONE);
		this.mCheckFile.isCheck(result);
	}
	
	public interface CheckFile {
		public void isCheck(boolean result);
	}
}

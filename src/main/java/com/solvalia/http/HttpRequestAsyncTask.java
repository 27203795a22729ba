/*
 * Runs one Task's POST on a background thread and reports through IUrlRequestCallBack: start
 * before the request, then end or exception afterwards. Multipart tasks go to
 * CustomerHttpClient.post with params and file bytes, other tasks go to postByString, and an empty
 * or failed reply sets exception code 2.
 */
package com.solvalia.http;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

class HttpRequestAsyncTask extends AsyncTask<String, Integer, Task> {

	private Task taskResult;
	private Activity activity;
	private IUrlRequestCallBack callback;

	public HttpRequestAsyncTask(Activity activity) {
		this.activity = activity;
	}

	public HttpRequestAsyncTask(Task result, IUrlRequestCallBack callback) {
		this.taskResult = result;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		callback.urlRequestStart(taskResult);
	}

	@Override
	protected Task doInBackground(String... arg0) {
		String result=null;
		if (taskResult.isMultipart()) {
			try {
				result = CustomerHttpClient.post(taskResult.getmTaskUrl(), taskResult.getmTaskParams(),taskResult.getmFileBytes());
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("mylog", "------------------exception:   "+e);
			}
		} else {
			result = CustomerHttpClient.postByString(taskResult);
		}

		// A multipart request that throws leaves result null, so it is handled the same way as an
		// empty reply.
		if (TextUtils.isEmpty(result)) {
			taskResult.setmTaskHashException(2);
		} else {
			taskResult.setReponseData(result);
		}
		return taskResult;
	}

	protected Context getActivity() {
		return this.activity;
	}

	@Override
	protected void onPostExecute(Task result) {
		// Freeing the id before the callback runs lets HttpUtil accept the same id again, even
		// when the callback resubmits it.
		HttpUtil.getTaskMap().remove(String.valueOf(result.getmTaskId()));
		if (callback != null) {
			if (taskResult.getmTaskHashException() != 0) {
				callback.urlRequestException(result);
			} else {
				callback.urlRequestEnd(result);
			}
		}

	}
}

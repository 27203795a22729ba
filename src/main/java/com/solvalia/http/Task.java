/*
 * Holds one HTTP request and its outcome. On the way in it carries the id, URL, context,
 * parameters, optional file bytes and a multipart flag; on the way back it carries the response
 * text and an exception code. HttpUtil and HttpRequestAsyncTask read and fill the same instance,
 * which is then handed to the callback.
 */
package com.solvalia.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Task {

	/**
	 * Its decimal string keys HttpUtil's in-flight map, so two tasks with the same id cannot run
	 * at once.
	 */
	private int mTaskId;
	private String mTaskUrl;
	private Context context;
	private Map<String, Object> mTaskParams;

	private String m_reponseData;
	/**
	 * Zero means success. HttpRequestAsyncTask sets 2 for an empty or failed reply, and any
	 * nonzero value sends the task to urlRequestException.
	 */
	private int mTaskHashException;
	private int showDialog = 1;

	private String msg;
	private int ret = -1;
	private boolean isMultipart = false;
	private HashMap<String, byte[]> mFileBytes;

	public Task(Context context, int taskid, String taskUrl) {
		this.context = context;
		this.mTaskId = taskid;
		this.mTaskUrl = taskUrl;
	}

	public Task(Context context, int taskid, String taskUrl, Map<String, Object> taskParams) {
		this(context, taskid, taskUrl);
		this.mTaskParams = taskParams;
	}

	public Task(Context context, int taskid, String taskUrl, Map<String, Object> taskParams, int showDialog) {
		this(context, taskid, taskUrl);
		this.mTaskParams = taskParams;
		this.showDialog = showDialog;
	}

	/**
	 * The raw HashMap lets a String-to-String map be stored as the Map<String, Object> params.
	 * This is the only constructor that sets file bytes and the multipart flag, which decides
	 * whether the request goes out as multipart.
	 */
	public Task(Activity activity, int taskid, String taskUrl, HashMap taskParams, HashMap<String, byte[]> fileByte, boolean multipart) {
		this(activity, taskid, taskUrl);
		this.mTaskParams = taskParams;
		this.mFileBytes = fileByte;// 存储二进制流文件
		this.isMultipart = multipart;// 表单类型：是否包含文件上传的表单，默认为否
		Log.i("mylog", "taskinit.........................url......................$$$$$$:  " + taskUrl);
		Log.i("mylog", "taskinit ------------------------multipart......................$$$$$$:  " + isMultipart);
	}

	public boolean isMultipart() {
		return isMultipart;
	}

	public void setMultipart(boolean multipart) {
		isMultipart = multipart;
	}

	public HashMap<String, byte[]> getmFileBytes() {
		return mFileBytes;
	}

	public void setmFileBytes(HashMap<String, byte[]> mFileBytes) {
		this.mFileBytes = mFileBytes;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getmTaskId() {
		return mTaskId;
	}

	public void setmTaskId(int mTaskId) {
		this.mTaskId = mTaskId;
	}

	public String getmTaskUrl() {
		return mTaskUrl;
	}

	public void setmTaskUrl(String mTaskUrl) {
		this.mTaskUrl = mTaskUrl;
	}

	public Map<String, Object> getmTaskParams() {
		return mTaskParams;
	}

	/**
	 * Takes only a HashMap, though the constructors accept any Map.
	 */
	public void setmTaskParams(HashMap<String, Object> taskParams) {
		this.mTaskParams = taskParams;
	}

	public String getReponseData() {
		return m_reponseData;
	}

	public void setReponseData(String obj) {
		m_reponseData = obj;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public int getShowDialog() {
		return showDialog;
	}

	public void setShowDialog(int showDialog) {
		this.showDialog = showDialog;
	}

	public int getmTaskHashException() {
		return mTaskHashException;
	}

	public void setmTaskHashException(int mTaskHashException) {
		this.mTaskHashException = mTaskHashException;
	}

}

/*
 * Lazily creates one shared HttpUtil and a map of in-flight task ids, and starts at most one
 * request per id at a time. doPostTask shows a toast and returns when the task's context reports
 * no network. HttpRequestAsyncTask removes each id when its request finishes.
 */
package com.solvalia.http;

import android.widget.Toast;

import com.solvalia.util.PhoneUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {
	private static HttpUtil instance;
	private static Map<String, Object> taskMap;
	
	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		if (taskMap == null){
			taskMap = new HashMap<String, Object>();
		}
		return instance;
	}

	public void doPostTask(Task task, IUrlRequestCallBack callback) {
		if(task.getContext() != null && !PhoneUtil.checkNet(task.getContext())){
			Toast.makeText(task.getContext(), "网络未连接", Toast.LENGTH_LONG).show();
			return;
		}
		
		if (!taskMap.containsKey(String.valueOf(task.getmTaskId()))) {
			taskMap.put(String.valueOf(task.getmTaskId()), task.getmTaskId());
			new HttpRequestAsyncTask(task, callback).execute(task.getmTaskUrl());
		}
	}

	public static Map<String, Object> getTaskMap() {
		return taskMap;
	}

}

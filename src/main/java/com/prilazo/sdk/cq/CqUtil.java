/*
 * Runs the game-data requests of the cq package on xUtils' background task pool. configDown and
 * gameResource each post a JSON body naming the app, version and level. On a success code they
 * parse the data field and log it; otherwise they hand the result code to JhzSDK.errToast.
 * Transport or parse failures go to JhzSDK.showmessage. down fetches a file to a local path and
 * logs its progress. Init stores the host context and must receive an Activity.
 */
package com.prilazo.sdk.cq;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.prilazo.sdk.JhzSDK;
import com.prilazo.sdk.config.Config;
import com.prilazo.sdk.content.JhzMessage;
import com.prilazo.sdk.util.JsonUtils;
import com.prilazo.sdk.util.L;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CqUtil {
	private static Context unityContext;
	private static Activity unityActivity;

	/**
	 * The context is cast to Activity, so passing any other Context, such as an application
	 * context, throws ClassCastException here.
	 */
	public static void Init(Context context) {
		unityContext = context;
		unityActivity = (Activity) unityContext;
	}

	/**
	 * Returns at once. The work runs later on a pool thread, and results are only logged, never
	 * returned to the caller.
	 */
	public static void configDown(final String leavel) {
		x.task().run(new Runnable() {

			@Override
			public void run() {
				try {
					RequestParams params = new RequestParams(Config.configDown);

					JSONObject jb = new JSONObject();
					jb.put("type", "1");
					// Name and version come from JhzSDK.getAppName() and getVerName(), while id is
					// fixed to "1" and leavel is passed through unchanged.
					jb.put("name", JhzSDK.getAppName());
					jb.put("id", "1");
					jb.put("version", JhzSDK.getVerName());
					jb.put("level", leavel);
					String body = jb.toString();

					params.setBodyContent(body);
					L.i("test", "configDown--->json:" + jb.toString());

					String result = x.http().postSync(params, String.class);
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.get("result").toString().equals(JhzMessage.SUCCESS)) {
						// data must be a single object here. gameResource reads the same field as
						// a list.
						ConfigDown configDown = JsonUtils.parse(jsonObject.get("data").toString(), ConfigDown.class);
						L.i("test", "获取到的配置表:" + configDown.getName() + ",表:" + configDown.getUrl());
					} else {
						// 获取失败.判断失败结果
						L.i("jhzsdk", "请求成功,解析失败!:" + result);
						// The raw result code, for example "4", is passed on, so errToast decides
						// which message a code maps to.
						String error = jsonObject.get("result").toString();
						JhzSDK.errToast(error);
					}

				} catch (Exception e) {
					// Network, JSON and parsing failures all end in the same generic message, so
					// the cause appears only in the stack trace.
					e.printStackTrace();
					JhzSDK.showmessage("connect server error!");
				} catch (Throwable e) {
					e.printStackTrace();
					JhzSDK.showmessage("connect server error!");
				}

			}

		});

	}

	/**
	 * Same request as configDown, except that the caller supplies the app name and the reply's
	 * data is parsed as a list of ConfigDown.
	 */
	public static void gameResource(final String leavel, final String appname) {
		x.task().run(new Runnable() {

			@Override
			public void run() {
				try {
					RequestParams params = new RequestParams(Config.gameresource);

					JSONObject jb = new JSONObject();
					jb.put("type", "1");
					jb.put("name", appname);
					jb.put("id", "1");
					jb.put("version", JhzSDK.getVerName());
					jb.put("level", leavel);
					String body = jb.toString();

					params.setBodyContent(body);
					L.i("test", "configDown--->json:" + jb.toString());

					String result = x.http().postSync(params, String.class);
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.get("result").toString().equals(JhzMessage.SUCCESS)) {
						List<ConfigDown> configDownlist = JsonUtils.parseList(jsonObject.get("data").toString(), ConfigDown.class);
						// An empty list logs nothing, yet still counts as success.
						for (int i = 0; i < configDownlist.size(); i++) {
							L.i("test", i + "获取到的配置表:" + configDownlist.get(i).getName() + ",表:" + configDownlist.get(i).getUrl());
						}

					} else {
						// 获取失败.判断失败结果
						L.i("jhzsdk", "请求成功,解析失败!:" + result);
						String error = jsonObject.get("result").toString();
						JhzSDK.errToast(error);
					}

				} catch (Exception e) {
					e.printStackTrace();
					JhzSDK.showmessage("connect server error!");
				} catch (Throwable e) {
					e.printStackTrace();
					JhzSDK.showmessage("connect server error!");
				}

			}

		});

	}

	/**
	 * x.http().get is asynchronous: the task thread only starts the download, and later failures
	 * arrive through onError rather than the catch below.
	 */
	public static void down(final String url,final String path) {
		x.task().run(new Runnable() {

			@Override
			public void run() {
				try {
					
					RequestParams params = new RequestParams(url);
					// The response body is written to this file path, and onSuccess receives the
					// saved File.
					params.setSaveFilePath(path);
					
					x.http().get(params, new Callback.ProgressCallback<File>() {
				        @Override
				        public void onWaiting() {
				        	L.i("test", "等待下载");
				        }
				        
				        @Override
				        public void onStarted() {
				        	L.i("test", "开始下载");
				        }

				        @Override
				        public void onLoading(long total, long current, boolean isDownloading) {
				            // Integer division truncates to whole megabytes: current 5767168 bytes
				            // gives 5767168/1024/1024 = 5, so 5.5 MB logs as 5M.
				            L.i("test", "下载进度:"+current/1024l/1024l+"M/"+total/1024l/1024l+"M");
				        }

				        @Override
				        public void onSuccess(File result) {
				            L.i("test", result.getName()+",down success-->:"+result.getPath());
				        }

				        @Override
				        public void onError(Throwable ex, boolean isOnCallback) {
				        	L.i("test", "下载失败url:"+url);
				        	L.i("test", "下载失败path:"+path);
				            if (ex instanceof HttpException) { // 网络错误
				                HttpException httpEx = (HttpException) ex;
				                int responseCode = httpEx.getCode();
				                String responseMsg = httpEx.getMessage();
				                String errorResult = httpEx.getResult();
				            }
				            // The toast uses the application context from x.app(), so it does not
				            // depend on the Activity given to Init.
				            Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();
				        }

				        @Override
				        public void onCancelled(Callback.CancelledException cex) {
				            Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
				        }

				        @Override
				        public void onFinished() {
				        }
				    });
				} catch (Throwable t) {
				    // Only errors raised while setting up the request land here.
				    t.printStackTrace();
				}
				

			}

		});

	}

}

/*
 * Sends the login request on a new background thread and reports the outcome to a
 * JhzLoginCallBack. The user name and password go out as a JSON body through a synchronous xUtils
 * POST. The reply's result code is checked against JhzMessage.SUCCESS, and on a match the embedded
 * user object is parsed into a JhzUser. Every outcome, including thrown errors, ends in exactly
 * one callback when a listener is given.
 */
package com.prilazo.sdk.callback;

import android.util.Log;

import com.prilazo.sdk.bean.JhzUser;
import com.prilazo.sdk.config.Config;
import com.prilazo.sdk.content.JhzMessage;
import com.prilazo.sdk.util.JsonUtils;

import java.net.HttpURLConnection;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JhzSDKHttpUtil {
	public static void login(final String username, final String password,
			final JhzLoginCallBack listener) {
		// Both callbacks run on this new thread, not on the caller's thread, so a listener that
		// touches UI must switch threads itself.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				HttpURLConnection httpUrlConnection = null;
				boolean errorInfo = false;
				
				try {
					RequestParams params = new RequestParams(Config.login);

					JSONObject jb = new JSONObject();
					jb.put("type", "1");
					jb.put("userName", username);
					jb.put("password", password);
					String body = jb.toString();

					params.setBodyContent(body);
					// the request body carries the password, so only the user name is logged
					Log.i("test", "login userName:" + username);
					
					// postSync blocks until the server replies, which is why the whole exchange
					// sits inside its own thread.
					String result = x.http().postSync(params,String.class);
					JSONObject jsonObject = new JSONObject(result);
					JhzUser juser = null;
					// Any result other than "1" counts as failure and ends in onError. A reply
					// without a result key throws JSONException, which reaches onError carrying
					// that exception's message.
					if (jsonObject.get("result").toString().equals(JhzMessage.SUCCESS)) {
						juser=JsonUtils.parse(jsonObject.get("user").toString(), JhzUser.class);
					} else {
						Log.i("jhzsdk", "请求成功,解析失败!:"+result);
						juser=null;
					}
					// A null listener is allowed: the request still runs, but its outcome is
					// dropped.
					if (listener != null && juser !=null) {
						listener.onFinish(juser);
					} else if (listener != null) {
						listener.onError("login failed,please try again!");
					}

				} catch (Exception e) {
					errorInfo = true;
					if (listener != null) {
						listener.onError(e.getMessage());
					}
				} catch (Throwable e) {
					e.printStackTrace();
					errorInfo = true;
					if (listener != null) {
						listener.onError(e.getMessage());
					}
				} finally {
					if (errorInfo && httpUrlConnection != null) {
						httpUrlConnection.disconnect();
					}
				}

			}
		}).start();
	}

}

/*
 * Shows toasts and alert dialogs on a stored host Activity and starts DownUtil work. init must be
 * called first, with a Context that is an Activity. It stores that object in static fields that
 * the static and instance methods alike read. The toast and dialog methods call runOnUiThread on
 * unityActivity, so calling them before init throws a NullPointerException.
 */
package com.ixvirel.callandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.prilazo.sdk.util.DownUtil;

import org.xutils.x;

public class CallMethod {
	private static Context unityContext;
	private static Activity unityActivity;
	private static AlertDialog.Builder alert;

	public static void init(Context context){
		DownUtil.init(context);

	    unityContext = context;
	    // The cast throws ClassCastException when context is not an Activity, and DownUtil.init
	    // has already run by then.
	    unityActivity = (Activity) context;
		x.Ext.init(unityActivity.getApplication());
		x.Ext.setDebug(true);
	}
	
	public static int add(final int leftValue, final int rightValue){
		// The toast is posted to the UI thread, so the sum returns before it appears. The int
		// addition happens before the string concatenation, so add(2, 3) returns 5 and shows "5",
		// not "23".
		unityActivity.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(unityContext, leftValue + rightValue + "", Toast.LENGTH_LONG).show();
			}
		});
		return leftValue + rightValue;
	}
	
	public int add0(final int leftValue, final int rightValue){
		unityActivity.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(unityContext, leftValue + rightValue + "", Toast.LENGTH_LONG).show();
			}
		});
		return leftValue + rightValue;
	}
	
	public static void showMessage(final String message){
		unityActivity.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(unityContext, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public void showMessage0(final String message){
		unityActivity.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(unityContext, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	public static void showAlertView(){
		// setMessage gets the id that getIdentifier finds for a string resource named "msgAlert"
		// in the app package; getIdentifier returns 0 when none exists. Pressing the positive
		// button finishes the host Activity.
		alert = new AlertDialog.Builder(unityActivity)
				.setTitle("弹出窗口")
				.setMessage(unityContext.getResources().getIdentifier("msgAlert", "string", unityContext.getPackageName()))
			    .setPositiveButton("确认",new DialogInterface.OnClickListener(){
			    	@Override
			    	public void onClick(DialogInterface dialog,int which){
			    		unityActivity.finish();
			    	}});
		// The runnable shows this call's builder, even when a later call has replaced the static one.
		final AlertDialog.Builder builder = alert;
		unityActivity.runOnUiThread(new Runnable (){
			@Override
			public void run ()
			{
			 	builder.show();
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	public void showAlertView0(){
		alert = new AlertDialog.Builder(unityActivity)
				.setTitle("弹出窗口")
				.setMessage("000")
			    .setPositiveButton("确认",new DialogInterface.OnClickListener(){
			    	@Override
			    	public void onClick(DialogInterface dialog,int which){
			    		unityActivity.finish();
			    	}});
		final AlertDialog.Builder builder = alert;
		unityActivity.runOnUiThread(new Runnable (){
			@Override
			public void run ()
			{
			 	builder.show();
			}
		});
	}

	public static void down(){
		// Each DownUtil call here is preceded by DownUtil.init with the stored Activity.
		DownUtil.init(unityActivity);
		DownUtil.getVersion();
	}
	public static void down(String zjUrl){
		DownUtil.init(unityActivity);
		DownUtil.getVersion();
	}
	public static void loadWebView(){
		DownUtil.init(unityActivity);
		DownUtil.addWebView();
	}
}

/*
 * Checks a server for a newer build of the app, downloads the APK with the system DownloadManager
 * to Download/jhz.apk, and opens the package installer when the download completes; it also shows
 * a registration WebView with a JavaScript bridge. getVersion posts the current version on an
 * xUtils background task, stores the reply's version, url and size through SPUtil, then hands off
 * to checkFileExits, which either reuses a saved jhz.apk or calls getDownLoad. getDownLoad
 * enqueues the request and listener waits for the completion broadcast before recording the path
 * and calling installAPK. Every method reads the static unityActivity, so init or getInstace must
 * run first, with an Activity.
 */
package com.prilazo.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prilazo.sdk.JhzSDK;
import com.prilazo.sdk.bean.JhzUser;
import com.prilazo.sdk.bean.SDKVersion;
import com.prilazo.sdk.content.JhzMessage;

import java.io.File;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Carries only static state; the instance handed out by getInstace has no fields of its own, so
 * static and instance calls reach the same data.
 */
public class DownUtil {
    /**
     * Created by the first getInstace call; later calls return it without replacing the stored
     * context.
     */
    public static DownUtil downUtil;
    /**
     * The registration WebView built in addWebView; the JavaScript bridge reads it later to hide
     * it once registration reports back.
     */
    private static WebView webView;
    //定义WindowManager对象
    private static WindowManager wManager;
    //定义WindowManager.LayoutParams对象
    private static WindowManager.LayoutParams mParams;

    /**
     * Stores the context only on the first call, so a later call with a different Activity leaves
     * the old one in place. The context is cast to Activity, so passing any other Context throws
     * ClassCastException.
     */
    public static DownUtil getInstace(Context context){
        if (downUtil == null){
            downUtil = new DownUtil();
            unityContext = context;
            unityActivity = (Activity) context;
        }
        return downUtil;
    }
    /**
     * Becomes true when getDownLoad starts an enqueue. It goes back to false when the matching
     * completion broadcast arrives or the enqueue throws. While it is true, further getDownLoad
     * calls return at once, so only one download runs at a time.
     */
    private static boolean downloading = false;
    /**
     * The receiver most recently registered by listener; it unregisters itself when its own
     * download id completes.
     */
    private static BroadcastReceiver broadcastReceiver;
    private static Activity unityActivity;
    private static Context unityContext;
    /**
     * Unlike getInstace, this overwrites both context fields on every call; the cast again
     * requires an Activity.
     */
    public static void init(Context paramContext){
        unityContext = paramContext;
        unityActivity = (Activity) paramContext;
    }
    /**
     * Sets the stored version to "000" and starts a download directly, skipping the server check
     * and checkFileExits.
     */
    public static void test(){
        SPUtil.put(unityActivity,"version","000");
        getDownLoad("http://dldir1.qq.com/weixin/android/weixin6327android880.apk");
    }
    /**
     * Runs on the xUtils task pool because postSync blocks until the reply arrives. If the version
     * name or app name can't be read, "0.0.0" and an empty name are sent instead.
     */
    public static void getVersion(){
        x.task().run(new Runnable() {
            @Override
            public void run() {
                String version;
                try{
                    version = JhzSDK.getVerName();
                    L.i("更新 获取到的version:"+version);
                }catch (Exception e){
                    version = "0.0.0";
                    e.printStackTrace();
                }
                String appname;
                try{
                    appname = JhzSDK.getAppName();
                    L.i("更新 获取到的version:"+appname);
                }catch (Exception e){
                    appname = "";
                    e.printStackTrace();
                }

                try {
                    RequestParams params = new RequestParams(
                            "https://mc.example/mc/appController/update");
                    JSONObject jb = new JSONObject();
                    jb.put("appid", " ");
                    jb.put("type","3");
                    jb.put("appName", appname);
                    jb.put("version", version);
                    String body = jb.toString();
                    L.i("test","更新参数:"+body);
                    params.setBodyContent(body);
                    // Blocks this background thread. Any network, JSON or parse failure from here
                    // on lands in the Throwable catch below, which shows the network-failure
                    // toast.
                    String updateResult = x.http().postSync(params,String.class);
                    L.i("test","查询更新结果:"+updateResult);
                    JSONObject jsonObject = new JSONObject(updateResult);
                    // Only a result equal to JhzMessage.SUCCESS is acted on; in this overload any
                    // other result code ends the task with no message.
                    if (jsonObject.get("result").toString().equals(JhzMessage.SUCCESS)) {
                        // 请求成功
                        SDKVersion sdkVersion = JsonUtils.parse(jsonObject.get("data").toString(),SDKVersion.class);
                        L.i("test","升级:"+sdkVersion.getVersion());
                        L.i("test","升级:"+sdkVersion.getS3url());
                        L.i("test","升级:"+sdkVersion.getAddTime());
                        L.i("test","升级:"+sdkVersion.getAppName());
                        L.i("test","升级:"+sdkVersion.getSize());
                        L.i("test","升级:"+sdkVersion.getType());
                        // TextUtils.equals also counts two nulls as equal. When the server's
                        // version matches the running version name, the method only shows the
                        // latest-version toast and leaves the preferences untouched.
                        if (TextUtils.equals(sdkVersion.getVersion(), JhzSDK.getVerName())){
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity,"Is the latest version!",Toast.LENGTH_SHORT).show();
                                }
                            });//最新版本
                            return ;
                        }
                        // An empty or missing server version is stored as "-1". Because "-1"
                        // differs from the running version name, checkFileExits still treats the
                        // update as new and goes on to download.
                        if(sdkVersion.getVersion()!=null&&!sdkVersion.getVersion().equals("")){
                            SPUtil.put(unityActivity, "version",sdkVersion.getVersion());
                        }else {
                            SPUtil.put(unityActivity,"version","-1");
                        }
                        // url and size are overwritten only when the server sends a non-empty
                        // value, so an empty field keeps the previously stored one.
                        if (sdkVersion.getS3url()!=null&&!sdkVersion.getS3url().equals("")){
                            SPUtil.put(unityActivity,"url",sdkVersion.getS3url());
                        }
                        if (sdkVersion.getSize()!=null&&!sdkVersion.getSize().equals("")){
                            SPUtil.put(unityActivity,"size",sdkVersion.getSize());
                        }
                        // Resetting isDown to "-1" before the check sends checkFileExits down its
                        // download branch instead of reusing a cached jhz.apk.
                        SPUtil.put(unityActivity,"isDown","-1");
                        checkFileExits(sdkVersion);
                        return ;
                    }
                } catch (Throwable e) {
                    // Runs on the background thread, so the toasts are posted with runOnUiThread.
                    Log.i("test","进入异常");
                    unityActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.show(unityActivity,"1e-->模拟数据");
                            Toast.makeText(unityActivity,"Network request failed, please check the network and try again!",Toast.LENGTH_LONG).show();
                        }
                    });

                    e.printStackTrace();

                }
            }
        });
    }
    /**
     * Works like getVersion() but takes the app name from the caller, sends an empty version if it
     * can't be read, and maps non-success result codes to specific toast messages.
     */
    public static void getVersion(final String appname){
        x.task().run(new Runnable() {
            @Override
            public void run() {
                String version = "";
                try{
                    version = JhzSDK.getVerName();
                    L.i("huoqou");
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    RequestParams params = new RequestParams(
                            "https://mc.example/mc/appController/update");
                    JSONObject jb = new JSONObject();
                    jb.put("appid", " ");
                    jb.put("type","3");
                    jb.put("appName", appname);
                    jb.put("version", version);
                    String body = jb.toString();
                    L.i("test","更新参数:"+body);
                    params.setBodyContent(body);
                    String updateResult = x.http().postSync(params,String.class);
                    L.i("test","查询更新结果:"+updateResult);
                    JSONObject jsonObject = new JSONObject(updateResult);
                    if (jsonObject.get("result").toString().equals(JhzMessage.SUCCESS)) {
                        // 请求成功
                        SDKVersion sdkVersion = JsonUtils.parse(jsonObject.get("data").toString(),SDKVersion.class);
                        L.i("test","升级:"+sdkVersion.getVersion());
                        L.i("test","升级:"+sdkVersion.getS3url());
                        L.i("test","升级:"+sdkVersion.getAddTime());
                        L.i("test","升级:"+sdkVersion.getAppName());
                        L.i("test","升级:"+sdkVersion.getSize());
                        L.i("test","升级:"+sdkVersion.getType());
                        if (TextUtils.equals(sdkVersion.getVersion(), JhzSDK.getVerName())){
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity,"Is the latest version!",Toast.LENGTH_SHORT).show();
                                }
                            });
                            return ;//最新版本
                        }
                        if(sdkVersion.getVersion()!=null&&!sdkVersion.getVersion().equals("")){
                            SPUtil.put(unityActivity, "version",sdkVersion.getVersion());
                        }else {
                            SPUtil.put(unityActivity,"version","-1");
                        }
                        if (sdkVersion.getS3url()!=null&&!sdkVersion.getS3url().equals("")){
                            SPUtil.put(unityActivity,"url",sdkVersion.getS3url());
                        }
                        if (sdkVersion.getSize()!=null&&!sdkVersion.getSize().equals("")){
                            SPUtil.put(unityActivity,"size",sdkVersion.getSize());
                        }
                        SPUtil.put(unityActivity,"isDown","-1");
                        checkFileExits(sdkVersion);
                    } else {
                        // 请求或解析失败
                        String error = jsonObject.get("result").toString();
                        Log.i("jhzsdk", "请求成功,解析失败!:"+error);
                        L.i("jhzsdk", "登录listener中");
                        // Compares the result code with each JhzMessage constant in turn; FAILED
                        // and any unknown code show the same network-failure message.
                        if (error.equals(JhzMessage.ERROR_DATA)) {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "Data error!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else if (error.equals(JhzMessage.ERROR_EMAILED)) {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "Email Address has been registered!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else if (error.equals(JhzMessage.ERROR_EMAILFORMAT)) {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "Email format error!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else if (error.equals(JhzMessage.ERROR_USERED)) {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "User name registered!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else if (error.equals(JhzMessage.FAILED)) {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "Network request failed, please check the network and try again!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(unityActivity, "Network request failed, please check the network and try again!", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                    Log.i("test","进入异常");
                    unityActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.show(unityActivity,"1e-->模拟数据");
                            Toast.makeText(unityActivity,"Network request failed, please check the network and try again!", Toast.LENGTH_LONG).show();
                        }
                    });

                    e.printStackTrace();

                }
            }
        });
    }
    /**
     * Decides between "already latest", reusing a downloaded file, and a fresh download. The
     * stored version defaults to the running version name, so when nothing is stored it reports
     * the latest version. isDown "1" is written only by the completion receiver in listener. Only
     * then is jhz.apk checked against the stored path and size before installing.
     */
    public static void checkFileExits(final SDKVersion newVersion){
        String spVersion ="";
        try{
            // SPUtil.get is given the running version name as its default, and the cast assumes a
            // String was stored. If this throws, spVersion stays "", and the comparison below is
            // still attempted.
            spVersion  = (String)SPUtil.get(unityActivity,"version",JhzSDK.getVerName());
        }catch (Exception e){
            final String err = e.getMessage();
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.show(unityActivity,"2e-->异常:"+err);
                }
            });
            e.printStackTrace();
        }
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.show(unityActivity,"2-->比对:");
            }
        });
        if (spVersion!=null){
            try {
                if (spVersion.equals(JhzSDK.getVerName())){
                    unityActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(unityActivity,"Is the latest version!",Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {//有新版本 查询本地是否有包 确定是否需要下载
                    // When isDown is anything other than "1", including the "-1" written by
                    // getVersion, execution skips to the fresh-download branch at the end.
                    if (SPUtil.get(unityActivity,"isDown","-1").equals("1")){
                        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/jhz.apk");
                        if (file.exists()){
                            String path = ((String)SPUtil.get(unityActivity,"path","null"));
                            // The stored path defaults to the literal string "null". That value,
                            // or an empty path, means no finished download was recorded, so a new
                            // one starts.
                            if (path.equals("null")||path==null||path.equals("")){//开启下载
                                getDownLoad(newVersion.getS3url());
                            }else {
                                String size = (String) SPUtil.get(unityActivity,"size","0");
                                // Compares the server's size string with the file length in bytes.
                                // For example, size "1048576" and a 1048576-byte file go to
                                // install. Any other length deletes the file and downloads again.
                                // If the delete fails, nothing further happens.
                                if (size.equals(String.valueOf(file.length()))){
                                    installAPK(Uri.parse("file://"+path),unityActivity);
                                }else{
                                    if (file.delete()){
                                        getDownLoad(newVersion.getS3url());
                                    }
                                }

                            }

                        }else {//开启下载
                            getDownLoad(newVersion.getS3url());
                        }
                    }else {//开启下载
                        L.i("test","进入不为1");
                        unityActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                T.show(unityActivity,"3-->down00");
                            }
                        });
                        // Only this branch notifies JhzSDK.downloading() before starting the
                        // download.
                        JhzSDK.downloading();
                        getDownLoad(newVersion.getS3url());
                    }
                }
            }catch (Exception e){
                final String message = e.getMessage();
                unityActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(unityActivity,"2e-->123:"+message);
                    }
                });
                e.printStackTrace();
            }
        }
    }

    /**
     * The debug toast is posted before the downloading check, so it appears even when the call
     * then returns early because a download is running.
     */
    public static void getDownLoad(final String url){
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.show(unityActivity,"4-->:"+url);
            }
        });
        if (downloading){
            return ;
        }
        downloading = true;
        try {
            downloadManager = (DownloadManager)unityActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url.replace("HTTP","http"));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //允许在移动网络和wifi下进行下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //在系统下载管理界面中可见
            request.setVisibleInDownloadsUi(true);
            //设定下载时 通知栏的描述
            request.setDescription("下载中...");
            //下载时和下载后都显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/com.trinea.download.file");
            //内存卡已挂载时下载到 Download/jhz.apk（公共下载目录），先删除旧包
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                // The old jhz.apk is removed first so the new download can land at the fixed path
                // that checkFileExits and installAPK look for.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/jhz.apk");
                if(file.exists()){
                    file.delete();
                }
                // The destination is set only when external storage is mounted; otherwise
                // DownloadManager picks its own default location.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "jhz.apk");
            }
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.show(unityActivity,"5-->内存卡已挂载");
                }
            });
            //获取下载任务id
            final long downloadId = downloadManager.enqueue(request);
            // Passes the enqueue id so the receiver can ignore completion broadcasts for other
            // downloads.
            listener(downloadId);
        }catch (final Exception er){
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.show(unityActivity,"5e-->:"+er.getMessage());
                }
            });
            // Clearing the flag after a failed enqueue lets a later call try again.
            downloading = false;
            er.printStackTrace();
        }
    }
    /**
     * Set in getDownLoad before listener registers its receiver; the receiver uses it to resolve
     * the finished file, so listener depends on getDownLoad having run.
     */
    private static DownloadManager downloadManager;
    /**
     * Registers on the Activity for ACTION_DOWNLOAD_COMPLETE, which fires for every
     * DownloadManager download, not just this one. A missing id extra reads as -1.
     */
    private static void listener(final long downloadId){
        try{
            broadcastReceiver = new BroadcastReceiver() {//广播接受者，接收下载状态
                @Override
                public void onReceive(Context context, Intent intent) {
                    //检查下载状态
                    long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
                    Log.i("test","id:"+downloadId+"----->ID1:"+completedId);
                    // On a match, it clears downloading and unregisters. It then stores the file
                    // path and isDown "1", which a later checkFileExits call reads to reuse the
                    // file, and starts the install.
                    if (completedId ==downloadId){
                        downloading = false;
                        unityActivity.unregisterReceiver(this);
                        //下载完成
                        try {
                            // Returns null when the download did not succeed. In that case getPath
                            // throws and the catch skips both storing and installing; downloading
                            // has already been cleared above.
                            Uri downUri = downloadManager.getUriForDownloadedFile(downloadId);
                            SPUtil.put(unityActivity,"path",downUri.getPath());
                            SPUtil.put(unityActivity,"isDown","1");
                            unityActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.show(unityActivity,"6-->下载成功");
                                }
                            });
                            installAPK(downUri,unityActivity);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            };//创建广播接受者监听下载状态
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            unityActivity.registerReceiver(broadcastReceiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void installApk(String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + url), "application/vnd.android.package-archive");
        unityActivity.startActivity(intent);
    }

    /**
     * Posts a JSON body with type "1", userName and password synchronously on the xUtils task
     * pool, then branches on the reply's result field.
     */
    private static void login(final String username, final String password){
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestParams params = new RequestParams(
                            "http://mc.examplehttp://mc.example/mc/userController/login");
                    JSONObject jb = new JSONObject();
                    jb.put("type", "1");
                    jb.put("userName", username);
                    jb.put("password", password);
                    String body = jb.toString();
                    params.setBodyContent(body);

                    String result = x.http().postSync(params,String.class);

                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.get("result").toString().equals(JhzMessage.FAILED)) {
                        JsonUtils.parse(jsonObject.get("user").toString(),JhzUser.class);
                    } else {
                        Toast.makeText(unityActivity,"登陆失败!",Toast.LENGTH_SHORT).show();;
                    }
                } catch (Throwable e) {
                    Toast.makeText(unityActivity,"登陆成功!",Toast.LENGTH_SHORT).show();;
                    e.printStackTrace();
                }
            }
        });

    }

    public static void register(){
        try{
            ResUtil.getInstance(unityActivity).getLayoutId("jhzsdk_register_webview");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the overlay on the UI thread: a RelativeLayout holding the WebView plus a "返回"
     * TextView that hides the whole layout when tapped. The layout is attached with
     * addContentView. JavaScript is enabled, and the jsObj bridge is added before the page loads.
     */
    @SuppressLint("JavascriptInterface")
    public static void addWebView() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final RelativeLayout relativeLayout = new RelativeLayout(unityActivity);

                TextView textView = new TextView(unityActivity);
                textView.setText("返回");
                textView.setTextSize(28);
                textView.setBackgroundColor(Color.WHITE);
                textView.setTextColor(Color.BLACK);
                textView.setHeight(88);
                textView.setWidth(720);
                webView = new WebView(unityActivity);
                WebSettings webSettings = webView.getSettings();

                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("utf-8");

                webView.setClickable(true);
                // Exposes the object from getHtmlObject to page scripts as window.jsObj; only its
                // @JavascriptInterface methods are callable from JavaScript.
                webView.addJavascriptInterface(getHtmlObject(), "jsObj");
                webView.loadUrl("https://192.168.0.150/user/register/game/1.html");
                webView.setSaveEnabled(false);
                webView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        unityActivity.setTitle("Loading...");
                        Log.i("test", "进度:" + newProgress);
                        unityActivity.setProgress(newProgress);
                        // Progress runs from 0 to 100; the title stays "Loading..." until a
                        // callback reports 100.
                        if (newProgress >= 100) {
                            unityActivity.setTitle("jhz");
                        }
                    }
                });
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Log.i("test", "进入调用");
                        unityActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Adds the bridge again after every finished page load, on the UI
                                // thread.
                                webView.addJavascriptInterface(getHtmlObject(), "jsObj");//映射到js的jsObj对象
                            }
                        });
                    }
                });

                webView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only hides the layout; it stays attached and webView still refers to it.
                        relativeLayout.setVisibility(View.GONE);
                    }
                });
                relativeLayout.addView(webView);
                relativeLayout.addView(textView);
                WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        0
                        , 0, PixelFormat.TRANSPARENT);
                mLayoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

                mLayoutParams.x = 100;
                mLayoutParams.y = 300;
                unityActivity.addContentView(relativeLayout, mLayoutParams);

            }
        });

    }

    /**
     * HtmlcallJava2 is called by the WebView on a background thread, which is why the toast and
     * hiding go through runOnUiThread. It forwards the page's string to JhzSDK.callUnity and
     * returns the same string to the script. It hides the WebView but not the surrounding layout
     * and its TextView.
     */
    private static Object getHtmlObject(){
        Object insertObj=new Object(){
            @JavascriptInterface
            public String HtmlcallJava2(final String param){
                Log.i("test","收到参数:"+param);
                JhzSDK.callUnity(param);
                unityActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(unityActivity,"注册成功:"+param,Toast.LENGTH_SHORT).show();
                        webView.setVisibility(View.GONE);
                    }
                });

                return param;
            }

        };
        return insertObj;
    }
    /**
     * Below API 23 it opens the installer with the given URI. From API 23 on it ignores the URI
     * and opens the fixed Download/jhz.apk through openFile, doing nothing if that file is
     * missing. For example, listener's content URI is used on API 21, but the file path is used on
     * API 26.
     */
    public static void installAPK(Uri apk,Context context) {
        int version=Build.VERSION.SDK_INT;
        if (version<23){

            Intent intents = new Intent();
            intents.setAction("android.intent.action.VIEW");
            intents.addCategory("android.intent.category.DEFAULT");
            intents.setType("application/vnd.android.package-archive");
            intents.setData(apk);
            // setData and setType each clear the other, so this combined call is what decides the
            // intent's data and type.
            intents.setDataAndType(apk, "application/vnd.android.package-archive");
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            unityActivity.startActivity(intents);
        }else{
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/jhz.apk");
            if (file.exists())
                openFile(file,context);
        }
    }
    /**
     * Same fixed jhz.apk path as above, but shows "下载失败" when the file is absent.
     */
    private static void installAPK(Context context) {
//        获取SD路径
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/jhz.apk");
        if (file.exists())
            openFile(file,context);
        else
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

    }
    //android获取一个用于打开APK文件的intent
    public static void openFile(File file,Context context) {
        // Resolves the MIME type from the file extension, which gives the package-archive type for
        // jhz.apk. If no activity can handle the intent, the exception is caught and a toast is
        // shown instead.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行动作

        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型

        String type = getMIMEType(file);

        intent.setDataAndType(Uri.fromFile(file), type);

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序",Toast.LENGTH_SHORT).show();
        }
    }

    //获取文件mimetype
    public static String getMIMEType(File f) {
        // For "jhz.apk" the extension is "apk". A name ending in "." yields an empty extension,
        // and MimeTypeMap returns null for unknown extensions.
        String fName = f.getName();
        /* 获取文件的后缀名，没有"."时取整个文件名*/
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
    }
}

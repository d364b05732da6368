/*
 * Connects a Unity game to remote account services and to native Android dialogs, toasts and
 * version lookups. Init must run first, because it stores the host activity that most other
 * methods use for dialogs, toasts, resources and posting to the UI thread. Registration and login
 * each post a JSON body synchronously on a new thread, turn the server's "result" code into an
 * English message, and report back through a callback. The login dialog pre-fills saved
 * credentials, sends an MD5 hash of the typed password, saves the credentials on success, and
 * starts an automatic login when both saved values are present. The static dialog and
 * progressDialog fields hold the most recently opened dialog and spinner, so every close path acts
 * on whichever was opened last.
 */
package com.prilazo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvirel.callandroid.CallMethod;
import com.prilazo.sdk.bean.JhzUser;
import com.prilazo.sdk.callback.JhzLoginCallBack;
import com.prilazo.sdk.callback.JhzRegisterCallBack;
import com.prilazo.sdk.content.JhzMessage;
import com.prilazo.sdk.cq.CqUtil;
import com.prilazo.sdk.util.JsonUtils;
import com.prilazo.sdk.util.L;
import com.prilazo.sdk.util.SPUtil;
import com.prilazo.sdk.util.ScreenUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Stateless apart from its static fields, so all calls from Unity share one activity, one dialog
 * slot and one spinner slot.
 */
public class JhzSDK{

    /**
     * Set by Init to the same object as unityActivity, and stays null until Init runs, so version
     * and CqUtil calls depend on Init having been called.
     */
    private static Context unityContext;
    private static Activity unityActivity;
    /**
     * Shared by login() and revive(). Opening either one overwrites this reference, and the button
     * and callback handlers dismiss whatever it points to when they run.
     */
    static Dialog dialog = null;
    /**
     * Assigned by startJuhua and downloading, and dismissed by endJuhua, so endJuhua closes only
     * the spinner created most recently.
     */
    private static ProgressDialog progressDialog = null;


    //初始化
    public static void Init(Context con) {
        // The context must be an Activity, or the cast throws ClassCastException. After the cast,
        // the activity is handed to CallMethod and its Application to xUtils, whose http() and
        // task() calls below rely on that setup.
        unityContext = con;
        unityActivity = (Activity) con;
        //初始化callmethod节点集合
        CallMethod.init(unityActivity);
        //初始化xutils
        x.Ext.init(unityActivity.getApplication());
        x.Ext.setDebug(true);
    }

    //升级
    public static void update()
    {   // 初始化demo的节点集合到callmethod类中
        // Re-registers the stored activity with CallMethod on every call before starting the
        // update download, so this works only after Init has set unityActivity.
        CallMethod.init(unityActivity);
        // 发起升级请求
        CallMethod.down();
    }



    //appName : 应用名称
    public static void update(final String appName)
    {   // 初始化demo的节点集合到callmethod类中
        // Runs the same two calls as the no-argument update.
        CallMethod.init(unityActivity);
        // 发起升级请求
        CallMethod.down();
    }



    //register注册
    public static void register(final String username, final String password,final String birthday,final String alias,final String mobile_phone,final String email, final JhzRegisterCallBack listener){
        // The request runs on a new thread because postSync blocks, so listener callbacks arrive
        // on that background thread and not on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is the JSON object built below, sent as a raw string with
                    // setBodyContent rather than as form fields.
                    RequestParams params = new RequestParams("https://mc.sdk.example/mc/userController/register");
                    // 发送json
                    org.json.JSONObject jb = new org.json.JSONObject();
                    jb.put("birthday", birthday);
                    jb.put("userName", username);
                    jb.put("password", password);
                    jb.put("alias", alias);
                    jb.put("mobile_phone", mobile_phone);
                    jb.put("email", email);
                    String body = jb.toString();
                    params.setBodyContent(body);
                    Log.i("test", "json userName:" + username);
                    // Blocks until the server answers. Connection or HTTP failures throw here and
                    // reach the catch blocks, which report the exception message through onError.
                    String result = x.http().postSync(params, String.class);
                    JSONObject jsonObject = new JSONObject(result);

                    // Stays null on any non-success result. Because onFinish is guarded by a
                    // non-null user, a failure reports through onError only.
                    JhzUser juser = null;

                    // The code is compared as a string. A response without a "result" key makes
                    // get throw JSONException, which the catch below reports as an error.
                    if(jsonObject.get("result").toString().equals(JhzMessage.SUCCESS))
                        {
                        //解析登录信息
                        juser = JsonUtils.parse(jsonObject.get("user").toString(), JhzUser.class);
                     }else {
                        //注册失败,解析原因反馈
                        String error = jsonObject.get("result").toString();
                        Log.i("jhzsdk", "\u8bf7\u6c42\u6210\u529f,\u89e3\u6790\u5931\u8d25!:" + result);//原因:result:0/2/3/4/5
                        if (listener != null) {
                            // Each known error constant maps to a fixed English message. FAILED
                            // and any unrecognised code both produce the same network message; for
                            // example, a result equal to ERROR_USERED yields "User name
                            // registered!".
                            if(error.equals(JhzMessage.ERROR_DATA))
                            {
                                listener.onError("Data error!");
                            }else if(error.equals(JhzMessage.ERROR_EMAILED))
                            {
                                listener.onError("Email Address has been registered!");
                            }else if(error.equals(JhzMessage.ERROR_EMAILFORMAT))
                            {
                                listener.onError("Email format error!");
                            }else if(error.equals(JhzMessage.ERROR_USERED))
                            {
                                listener.onError("User name registered!");
                            }else if(error.equals(JhzMessage.FAILED))
                            {
                                listener.onError("Network request failed, please check the network and try again!");
                            }else
                            {
                                listener.onError("Network request failed, please check the network and try again!");
                            }
                        }
                    }
                    // onFinish receives the result code string, not the parsed user. If the server
                    // reports success but parsing returns null, neither onFinish nor onError is
                    // called.
                    if (listener != null) {
                        if(juser!=null)
                        {
                            listener.onFinish(jsonObject.get("result").toString());
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                }
            }
        }).start();
    }


    /**
     * Despite its name, this method reaches the native login dialog through loadwebview_exit. Like
     * login(), it builds views, so it must be called on the UI thread.
     */
    public static void loadWebView() //显示登录界面
    {
        L.i("\u8fdb\u5165loadwebview");
        loadwebview_exit();
    }

    public static void unity_register()
    {
        // Opens the registration screen through N_JhzSDK using the stored context. The login
        // dialog's register button calls this after closing itself.
        N_JhzSDK n = new N_JhzSDK(unityContext);
        n.addWebView();
    }

    //login登录
    public static void login(final String username, final String password, final JhzLoginCallBack listener){
        // Follows the same threading and parsing pattern as register, but onFinish receives the
        // parsed user object instead of the code string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set to true just before onFinish runs. If the callback itself throws, the catch
                // blocks see this flag and skip a second, contradictory onError.
                boolean result_boolean=false;
                try {
                    RequestParams params = new RequestParams("https://mc.sdk.example/mc/userController/login");
                    // 发送json
                    org.json.JSONObject jb = new org.json.JSONObject();
                    jb.put("type", "1");
                    jb.put("userName", username);
                    jb.put("password", password);
                    String body = jb.toString();
                    params.setBodyContent(body);
                    L.i("test", "json userName:" + username);
                    String result = x.http().postSync(params, String.class);
                    L.i("test", "login success:" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // On success, a null parsed user is reported as a login failure, so the
                    // listener gets exactly one callback on this path.
                    if(jsonObject.get("result").toString().equals(JhzMessage.SUCCESS))
                    {
                        //用户登录
                        JhzUser juser = JsonUtils.parse(jsonObject.get("user").toString(), JhzUser.class);
                        if (listener != null) {
                            if(juser!=null) {
                                result_boolean = true;
                                listener.onFinish(juser);
                            }else
                            {
                                if (listener != null) {
                                    if(!result_boolean)
                                    {
                                        listener.onError("login failed,please try again!");
                                    }
                                }
                            }
                        }
                    }else
                    {
                        //登录失败
                        L.i("jhzsdk", "\u8bf7\u6c42\u6210\u529f,\u89e3\u6790\u5931\u8d25!:" + result);
                        // Failure codes go through the same mapping table that register uses, with
                        // the same fallback message for FAILED and unknown codes.
                        String error = jsonObject.get("result").toString();
                        L.i("jhzsdk", "\u8bf7\u6c42\u6210\u529f,\u89e3\u6790\u5931\u8d25!:" + error);
                        if (listener != null) {
                            L.i("jhzsdk", "\u767b\u5f55listener\u4e2d");
                            if(error.equals(JhzMessage.ERROR_DATA))
                            {
                                listener.onError("Data error!");
                            }else if(error.equals(JhzMessage.ERROR_EMAILED))
                            {
                                listener.onError("Email Address has been registered!");
                            }else if(error.equals(JhzMessage.ERROR_EMAILFORMAT))
                            {
                                listener.onError("Email format error!");
                            }else if(error.equals(JhzMessage.ERROR_USERED))
                            {
                                listener.onError("User name registered!");
                            }else if(error.equals(JhzMessage.FAILED))
                            {
                                listener.onError("Network request failed, please check the network and try again!");
                            }else
                            {
                                listener.onError("Network request failed, please check the network and try again!");
                            }
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        if(!result_boolean)
                        {
                            listener.onError(e.getMessage());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (listener != null) {
                        if(!result_boolean)
                        {
                            listener.onError(e.getMessage());
                        }
                    }
                }
            }
        }).start();
    }


    /**
     * Sends the message to the "Login" method of the GameObject named "_UserInput". The Unity
     * scene must contain an object with that name for the message to arrive.
     */
    public static void callUnity(String message)  //向unity发送消息
    {
        L.i("test", "\u8c03\u7528callUnity:" + message);
        UnityPlayer.UnitySendMessage("_UserInput", "Login", message);
    }


    /**
     * Calls "Revive" on the "Hero" GameObject with an empty argument. The revive dialog's close
     * button triggers this.
     */
    public static void callUnity_revive()  //向unity发送消息
    {
        L.i("\u590d\u6d3b\u6210\u529f\u8c03\u7528callUnity_revive:");
        UnityPlayer.UnitySendMessage("Hero", "Revive", "");
    }


    /**
     * Posts to the UI thread, so callers on background threads, such as network callbacks, can use
     * it directly.
     */
    public static void showmessage(final String message)  //显示toast
    {
        unityActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(unityActivity, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shows the same code-to-message mapping as short toasts, and displays unrecognised codes
     * verbatim. A null error throws NullPointerException at the first equals, before anything is
     * posted.
     */
    public static void errToast(String error)  //显示toast
    {
        if(error.equals(JhzMessage.ERROR_DATA))
        {
            unityActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(unityActivity, "Data error!", Toast.LENGTH_SHORT).show();
                }
            });
        }else if(error.equals(JhzMessage.ERROR_EMAILED))
        {
            unityActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(unityActivity, "Email has been registered!", Toast.LENGTH_SHORT).show();
                }
            });
        }else if(error.equals(JhzMessage.ERROR_EMAILFORMAT))
        {
            unityActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(unityActivity, "Email format error!", Toast.LENGTH_SHORT).show();
                }
            });
        }else if(error.equals(JhzMessage.ERROR_USERED))
        {
            unityActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(unityActivity, "User name already registered!", Toast.LENGTH_SHORT).show();
                }
            });
        }else
        {
            unityActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(unityActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns an empty string when the package lookup throws. If the manifest sets no versionName,
     * the field's null is returned as is.
     */
    public static String getVerName() //获取版本名
    {
        String vername = "";
        try {
            PackageInfo packageInfo = unityActivity.getPackageManager().getPackageInfo(unityActivity.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            vername = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vername;
    }


    /**
     * Returns -1 when the lookup fails, which callers can use to tell a missing code apart from
     * any real versionCode.
     */
    public static int getVerCode() //获取版本号
    {
        int vercode = -1;
        try {
            PackageManager manager = unityContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(unityContext.getPackageName(), 0);
            vercode = info.versionCode;
            Log.i("test", "vercode:" + vercode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vercode;
    }

    /**
     * Resolves app_name through this SDK package's generated R class and returns an empty string
     * if the lookup throws.
     */
    public static String getAppName() // 获取app名字
    {
        String appName = "";
        try {
            appName = unityActivity.getResources().getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    //调用configDown
    public static void configDown()
    {
        // Initialises CqUtil with the stored context on every call, so no separate CqUtil setup is
        // needed before these wrappers.
        CqUtil.Init(unityContext);
        CqUtil.configDown("1");
    }

    //调用gameResource
    public static void gameResource()
    {
        // Same initialise-then-call pattern as configDown, with a fixed argument pair.
        CqUtil.Init(unityContext);
        CqUtil.gameResource("1","\u5e94\u7528\u540d\u79f0");
    }

    //调用down
    public static void tet()
    {
        // Passes a fixed source address and a fixed destination path to CqUtil.down.
        CqUtil.Init(unityContext);
        CqUtil.down("http://dldir1.qq.com/weixin/android/weixin6327android880.apk" ,"/mnt/sdcard/my.apk");
    }


    /**
     * 开启菊花
     */
    public static void startJuhua(final String message) {
        // The work is posted to the UI thread, so this may be called from any thread. The catch
        // only covers the posting itself; anything thrown inside run() happens later, on the UI
        // thread.
        try {
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The back button can dismiss this spinner but a touch outside cannot. The new
                    // instance replaces the shared reference that endJuhua later dismisses.
                    progressDialog = ProgressDialog.show(unityActivity,
                            "Tips",message, true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setProgress(20);
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setIndeterminate(false);
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 关闭菊花
     */
    public static void endJuhua() {
        // Dismisses whatever progressDialog currently points to. If neither startJuhua nor
        // downloading has run, the field is null and run() throws on the UI thread, outside this
        // try.
        try {
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    progressDialog.hide();
                    progressDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新菊花
     */
    public static void downloading() {
        // Unlike startJuhua, this spinner cannot be cancelled, so it stays up until endJuhua
        // dismisses it.
        try {
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = ProgressDialog.show(unityActivity,
                            "Tips", "Downloading the latest version...", true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setProgress(20);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);

                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the dialog on the calling thread, so it must be called on the UI thread.
     * The inflated layout's root must be a LinearLayout, or the cast throws.
     */
    public static void login()  //显示登录界面
    {
        L.i("\u8fdb\u5165login");
        LayoutInflater inflaterDl = LayoutInflater.from(unityActivity);
        // Looks up the layout by name through reflection. If the resource is missing, this returns
        // 0 and the inflate call fails.
        int id = getCompentID(unityActivity.getPackageName(),"layout","jhzsdk_login");
        LinearLayout layout = (LinearLayout) inflaterDl.inflate(id, null);
        // Replaces the shared dialog reference, so any later dismiss from the revive or login
        // handlers acts on this dialog.
        dialog = new AlertDialog.Builder(unityActivity).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lParams = win.getAttributes();
        lParams.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Content is set after show() so that it replaces the layout the AlertDialog installs when
        // it is first shown.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        // An AlertDialog window does not pass soft-keyboard focus to EditText views until these
        // flags are cleared, so without this step the fields cannot be typed into.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  //键盘弹出时调整布局
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Fixed height of 600 pixels, whatever the screen density.
        lp.height = 600;
        dialog.getWindow().setAttributes(lp);


        //输入用户名和密码
        int id_register = getCompentID(unityActivity.getPackageName(),"id","ed_register");
        L.i("\u6ce8\u518c\u8d44\u6e90id:" + id_register);
        // Both this lookup and the next one use the "id" resource class. Here, ed_register is the
        // field read as the account name, and ed_login is the field read as the password.
        final EditText ed_register = (EditText) layout.findViewById(id_register);
        ed_register.setTextColor(Color.WHITE);

        int id_login = getCompentID(unityActivity.getPackageName(),"id","ed_login");
        L.i("\u767b\u5f55\u8d44\u6e90id:" + id_login);
        final  EditText ed_login = (EditText) layout.findViewById(id_login);
        ed_login.setTextColor(Color.WHITE);

        try {
            // Pre-fills the fields from saved preferences. The empty-string defaults mean that
            // nothing has been saved yet, and in that case the fields are left untouched.
            String username = (String)SPUtil.get(unityActivity, "username", "");
            String password = (String)SPUtil.get(unityActivity, "password", "");
            if(!username.equals("") && username != null)
            {
                ed_register.setText(username);
            }
            if(!password.equals("") && password != null)
            {
                ed_login.setText(password);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        int id_img_register = getCompentID(unityActivity.getPackageName(),"id","img_register");
        L.i("\u6ce8\u518c\u8d44\u6e90id:" + id_register);
        // The register button closes this dialog first and then opens the registration screen.
        ImageView img_register = (ImageView) layout.findViewById(id_img_register);
        img_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    L.i("\u70b9\u51fb\u6ce8\u518c");
                    dialog.dismiss();
                    dialog.cancel();
                    dialog.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    unity_register();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        int id_img_login = getCompentID(unityActivity.getPackageName(),"id","img_login");
        L.i("\u6ce8\u518c\u8d44\u6e90id:" + id_register);
        ImageView img_login = (ImageView) layout.findViewById(id_img_login);
        img_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Either empty field shows the same toast and returns before any spinner or
                    // request starts.
                    if(ed_register.getText().toString().equals(""))
                    {
                        unityActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(unityActivity, "please input Account first!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    if(ed_login.getText().toString().equals(""))
                    {
                        unityActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(unityActivity, "please input Account first!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {
                    // The spinner started here is closed by endJuhua in both onFinish and onError.
                    startJuhua("Loading...");
                    final String username = ed_register.getText().toString();
                    final String password = ed_login.getText().toString();
                    // Only the MD5 hash is sent, while the plain password is what gets saved after
                    // success. The automatic login hashes the saved value again, so both paths
                    // send the same hash.
                    final String password_md5 = MD5.md5(password);
                    // x.task() runs the call off the UI thread, and login() starts its own thread
                    // for the request. So the callbacks run on a background thread, and toasts and
                    // the spinner are posted to the UI thread.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            login(username, password_md5, new JhzLoginCallBack() {
                                @Override
                                public void onFinish(JhzUser user) {
                                    try {
                                        L.i("login success");
                                        //登录成功
                                        L.i("login success\u653e\u5165\u8d26\u53f7" + user.getUserName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        // Saving happens only after a successful login, so a wrong
                                        // password never overwrites credentials that worked
                                        // before.
                                        SPUtil.put(unityActivity, "username", username);
                                        SPUtil.put(unityActivity, "password", password);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        unityActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                Toast.makeText(unityActivity, "login success!", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    try {
                                        L.i("\u70b9\u51fb\u6ce8\u518c");
                                        dialog.dismiss();
                                        dialog.cancel();
                                        dialog.getWindow().clearFlags(
                                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                        dialog.getWindow().setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // endJuhua posts its own UI-thread work, so calling it from
                                    // this background callback is enough.
                                    endJuhua();
                                }

                                @Override
                                public void onError(String e) {
                                    L.i("\u767b\u5f55\u5931\u8d25:" + e);
                                    try {
                                        unityActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                Toast.makeText(unityActivity, "login failed!", Toast.LENGTH_SHORT).show();
                                                try {
                                                    endJuhua();
                                                }catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }catch(Exception e1)
                                    {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //已保存账号时自动登录
        try {

                // Runs every time the dialog opens. When both saved values are non-empty, a login
                // starts at once; the dialog stays open until onFinish dismisses it.
                String username = (String) SPUtil.get(unityActivity, "username", "");
                String password = (String) SPUtil.get(unityActivity, "password", "");
                // Hashes the saved plain password the same way the manual button does.
                final String pass_md5 = MD5.md5(password);
                if (username != null && !username.equals("")) {
                    if (password != null && !password.equals("")) {
                        try {
                            x.task().run(new Runnable() {
                                @Override
                                public void run() {
                                    login(username, pass_md5, new JhzLoginCallBack() {
                                        @Override
                                        public void onFinish(JhzUser user) {
                                            L.i("login success");
                                            //登录成功
                                            L.i("login success" + user.getUserName());

                                            try {
                                                SPUtil.put(unityActivity, "username", username);
                                                SPUtil.put(unityActivity, "password", password);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            unityActivity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Toast.makeText(unityActivity, "login success!", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            try {
                                                L.i("\u81ea\u52a8\u6ce8\u518c\u6210\u529f");
                                                dialog.dismiss();
                                                dialog.cancel();
                                                dialog.getWindow().clearFlags(
                                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                dialog.getWindow().setSoftInputMode(
                                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(String e) {
                                            L.i("\u767b\u5f55\u5931\u8d25:" + e);
                                            try {
                                                unityActivity.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(unityActivity, "login failed!", Toast.LENGTH_SHORT).show();
                                                        // On failure, the dialog is left open and its focus
                                                        // flags are cleared again, so the user can correct
                                                        // the pre-filled fields and retry by hand.
                                                        dialog.getWindow().clearFlags(
                                                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                        dialog.getWindow().setSoftInputMode(
                                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                                                    }
                                                });
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Logs and then shows the native login dialog; loadWebView routes through here.
     */
    public static void loadwebview_exit()  //显示登录界面
    {
        L.i("\u8fdb\u5165\u53d6\u6d88webview");
        login();
    }



    /**
     * @param packageName 包名
     * @param className   类名
     * @param idName      资源id的名字
     * @return The resource identifier of the desired resource .
     */
    public static int getCompentID(String packageName, String className, String idName) {
        // Reads the static int field idName from the nested class packageName.R$className. For
        // example, ("com.game", "id", "img_login") reads com.game.R$id.img_login. It returns 0 if
        // the class or field is missing and logs the name.
        int id = 0;
        try {
            Class<?> cls = Class.forName(packageName + ".R$"
                    + className);
            id = cls.getField(idName).getInt(cls);
        } catch (Exception e) {
            L.e("Error", "\u7f3a\u5c11" + idName + "\u6587\u4ef6!");
            e.printStackTrace();
        }
        return id;
    }

    private static void layout_sd()
    {
    }



    /**
     * Builds the same kind of non-cancelable, transparent, centred dialog as login(). The inflated
     * root must be a RelativeLayout, and the dialog replaces the shared dialog reference.
     */
    public static void revive(String url) //复活
    {
        L.i("\u8fdb\u5165revive\u590d\u6d3b");
        LayoutInflater inflaterDl = LayoutInflater.from(unityActivity);
        int id = getCompentID(unityActivity.getPackageName(),"layout","jhzsdk_revive");
        RelativeLayout layout = (RelativeLayout) inflaterDl.inflate(id, null);
        try {
            L.i("\u5305\u540d:" + unityActivity.getPackageName());
            L.i("\u83b7\u53d6\u5230\u7684layout id:" + id);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        dialog = new AlertDialog.Builder(unityActivity).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lParams = win.getAttributes();
        lParams.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  //键盘弹出时调整布局
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the screen width minus 200 pixels; for example, a 1080-pixel-wide screen gives
        // 880. Height is a fixed 900 pixels.
        lp.width = ScreenUtil.getScreenWidth(unityActivity) - 200;
        lp.height = 900;
        dialog.getWindow().setAttributes(lp);


        //关闭按钮
        int id_revive_close = getCompentID(unityActivity.getPackageName(),"id","revive_close");
        L.i("\u5173\u95ed\u6309\u94ae\u8d44\u6e90id:" + id_revive_close);
        ImageView revive_close = (ImageView) layout.findViewById(id_revive_close);
        // Closing the dialog is what tells the Unity "Hero" object to revive, so the game reacts
        // only when the user presses close.
        revive_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    L.i("\u590d\u6d3b\u65f6,\u70b9\u51fbclose");
                    dialog.dismiss();
                    dialog.cancel();
                    dialog.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    callUnity_revive();
                    L.i("\u590d\u6d3b\u65f6,\u9700\u8981\u5411unity\u53d1\u9001\u6d88\u606f");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        int id_revive_web = getCompentID(unityActivity.getPackageName(),"id","revive_web");
        L.i("\u590d\u6d3bweb\u8d44\u6e90id:" + id_revive_web);
        WebView revive_web = (WebView) layout.findViewById(id_revive_web);
        revive_web.setBackgroundColor(2);
        // Loads the caller's URL in the dialog's web view, and nothing else here checks or changes
        // that address.
        revive_web.loadUrl(url);
    }

}

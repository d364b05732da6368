/*
 * Template for the login dialogs. Subclasses supply a layout id, bind their views in initUI and
 * handle taps in Click, and the shared MyOnClickListener forwards each tapped view's id to Click.
 * Each call to show builds a new AlertDialog from a freshly inflated view. The window is then
 * sized to the intrinsic size of the background drawable on the layout's "rl" RelativeLayout. The
 * dialog cannot be cancelled by back or by an outside touch, so only the subclass's own buttons
 * close it.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.utils.LogUtil;

public abstract class BaseDialog {

    private static final String TAG = BaseDialog.class.getSimpleName();
    protected Activity mContext;
    protected MyOnClickListener onClickListener;
    protected AlertDialog dialog;
    private int height;
    private int width;
    private View view;

    public BaseDialog(Activity context) {
        mContext = context;
        onClickListener = new MyOnClickListener();
    }

    /**
     * 显示
     */
    public void show() {
        // initDialog must run first because it creates the dialog and records the height and width
        // used below.
        initDialog();
        dialog.show();
        /**
         * 对话框的BUG1 会让EditText 无法编辑
         */
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        /**
         * 对话框的BUG2
         */
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Window win = dialog.getWindow();
        //按背景图大小设置对话框的宽高
        WindowManager.LayoutParams lParams = win.getAttributes();
        // A background with no intrinsic size reports -1, which as a window dimension means
        // MATCH_PARENT.
        lParams.height = height;
        lParams.width = width;
        dialog.getWindow().setAttributes(lParams);
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        view = View.inflate(mContext, getLayout(), null);
        initUI(view);
        // Every layout must contain a RelativeLayout with id "rl" that has a background; otherwise
        // the next lines throw NullPointerException.
        RelativeLayout viewById = (RelativeLayout) view.findViewById(BkkLogin.getCompentID("id", "rl"));
        Drawable background = viewById.getBackground();
        height = background.getIntrinsicHeight();
        width = background.getIntrinsicWidth();

        //创建对话框
        dialog = builder.create();
        // The transparent window background leaves only the layout's own drawable visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setView(view);
    }

    /**
     * Does nothing if show has never run.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 获取id组建都简便版
     *
     * @param viewID
     * @param <T>
     * @return
     */
    public <T> T fID(View view,int viewID) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) view.findViewById(viewID);
    }

    /**
     * 返回加载layout的id
     *
     * @return
     */
    protected abstract int getLayout();

    /**
     * 设置页面
     *
     * @param view
     */
    protected abstract void initUI(View view);

    /**
     * 接口监听
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Click(v.getId());
        }
    }

    /**
     * 点击事件
     *
     * @param id
     */
    protected abstract void Click(int id);

    public void showToast(String content){
        LogUtil.logD(TAG,"吐司="+content);
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }
}

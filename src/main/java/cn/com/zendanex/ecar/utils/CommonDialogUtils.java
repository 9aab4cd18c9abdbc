/*
 * Creates and shows a CommonLoadingDialog and returns it, so the caller can later pass the same
 * instance to dismissLoadingDialog, which ignores a null or already hidden dialog.
 */
package cn.com.zendanex.ecar.utils;

import android.content.Context;

import cn.com.zendanex.ecar.wedgit.CommonLoadingDialog;

/**
 * 工具类
 */

public class CommonDialogUtils {
    /**
     * 展示loading对话框
     */
    public static CommonLoadingDialog showLoadingDialog(Context context, String msg) {
        // A new dialog is built on every call, so each show needs its own matching dismiss.
        CommonLoadingDialog mLoadingDialog = new CommonLoadingDialog(context, msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        return mLoadingDialog;
    }

    /**
     * 关闭loading对话框
     */
    public static void dismissLoadingDialog(CommonLoadingDialog mLoadingDialog) {

        if (mLoadingDialog == null) {
            return;
        }
        if (!mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog.dismiss();

    }
}

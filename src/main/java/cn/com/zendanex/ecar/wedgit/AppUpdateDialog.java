/*
 * Shows an app-update prompt with the release notes and, when the update button is tapped,
 * downloads the APK from mServerPath on a background thread into the app's external files
 * directory. The download thread sends progress and completion messages to mHandler, which fills
 * the progress bar. When the stream ends, the handler dismisses the dialog and installs the file
 * only if its signing certificates match the installed app's; otherwise it deletes the file. With
 * a forced update the cancel icon stays hidden, so downloading is the only way forward.
 */
package cn.com.zendanex.ecar.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zendanex.ecar.R;
import cn.com.zendanex.ecar.config.BuildConfig;
import cn.com.zendanex.ecar.manager.InterfaceManager;
import cn.com.zendanex.ecar.utils.ComUtil;
import cn.com.zendanex.ecar.utils.LogUtil;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {
    private String mUpdateCon;// 更新内容
    private String mDownloadPath;// apk下载的文件夹路径
    /**
     * Address of the APK; the download runnable passes it straight to new URL, so a bad value
     * surfaces there as MalformedURLException.
     */
    private String mServerPath;
    private TextView tvUpdate;
    private ImageView ivCancel;
    private TextView mTvUpdateCon;
    private NumberProgressBar mNumberProgressBar;
    private Context mContext;
    private View view;

    /**
     * These codes travel in Message.arg2, because arg1 already carries the progress percentage.
     */
    private static final int DOWN_UPDATE = 1001;
    private static final int DOWN_OVER = 1002; // 下载完成

    private InterfaceManager.DialogDismissListener listener;
    private Boolean isForceUpdate = false;// 是否强制更新

    /**
     * Exit condition of the read loop; only the end-of-stream branch sets it.
     */
    private boolean interceptFlag = false;
    /**
     * Fixed name, so every download writes to the same file in mDownloadPath and replaces the
     * previous one.
     */
    private String apkName = "app.apk";

    /**
     * Created in a field initializer, this Handler binds to the looper of the thread that
     * constructs the dialog, so messages sent from the download thread are handled there.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Dispatches on arg2 (the message code); arg1 is read only as the percentage for
            // DOWN_UPDATE.
            switch (message.arg2) {
                case DOWN_UPDATE:
                    mNumberProgressBar.setVisibility(View.VISIBLE);
                    mNumberProgressBar.setProgress(message.arg1);
                    break;
                case DOWN_OVER:
                    // Only dismisses if the dialog is still on screen when the download finishes.
                    if(AppUpdateDialog.this.isShowing()) {
                        AppUpdateDialog.this.dismiss();
                    }
                    // 安装apk
                    if (hasSameSignature(mDownloadPath + apkName)) {
                        ComUtil.installApkNew(mContext,
                                mDownloadPath + apkName);
                    } else {
                        new File(mDownloadPath + apkName).delete();
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Reads signatures of both the downloaded archive and the running package through
     * PackageManager. It returns false when the archive cannot be parsed or has no signatures, or
     * when the own-package lookup fails. Arrays.equals needs equal counts and pairwise-equal
     * Signature entries in the same order.
     */
    private boolean hasSameSignature(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // getPackageArchiveInfo yields null when the file is not a readable package, which is
            // why archive itself is checked first.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only stores the arguments; the views are built in onCreate, which runs the first time the
     * dialog is shown.
     */
    public AppUpdateDialog(Context context, boolean isForceUpdate, String serverPath, String updateCon) {
        super(context);
        this.mContext = context;
        this.isForceUpdate = isForceUpdate;
        this.mServerPath = serverPath;
        this.mUpdateCon = updateCon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Inflated with no parent, so size comes from the window attributes set at the end of init
        // rather than from layout params.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_update_layout, null);
        setContentView(view);
        mTvUpdateCon = view.findViewById(R.id.tv_update_con);

        mTvUpdateCon.setText(mUpdateCon);
        //加入滚动文档的支持
        mTvUpdateCon.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdate = view.findViewById(R.id.tv_update);
        tvUpdate.setVisibility(View.VISIBLE);
        ivCancel = view.findViewById(R.id.iv_cancel);
        mNumberProgressBar = view.findViewById(R.id.number_progress_bar);
        // The progress bar stays hidden until the first DOWN_UPDATE message makes it visible.
        mNumberProgressBar.setVisibility(View.GONE);
        tvUpdate.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        // The trailing separator lets apkName be appended directly, for example dir + "/" +
        // "app.apk".
        mDownloadPath = mContext.getExternalFilesDir(null) + File.separator;

        if (isForceUpdate) {
            ivCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }
        getWindow().setBackgroundDrawableResource(R.color.cTransparent);
        setCanceledOnTouchOutside(false);
        // With back and outside touch both disabled, the buttons are the only way to leave the
        // dialog.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Sized to the full screen; the transparent background set above lets the layout draw its
        // own card.
        attributes.width = d.widthPixels;
        attributes.height = d.heightPixels;
        window.setAttributes(attributes);
    }

    public void setDialogDismissListener(InterfaceManager.DialogDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                downloadFile();
                break;
            case R.id.iv_cancel:
                // Cancel does not dismiss the dialog itself but hands that to the listener, so
                // setDialogDismissListener must have been called first or this throws
                // NullPointerException.
                listener.setDialogDismissListener();
                break;
        }
    }

    /**
     * Shared across instances and overwritten on every getSSLContext call.
     */
    private static SSLContext sslContext = null;

    /**
     * 获取SSL上下文
     *
     * @return SSLContext，失败时为null
     */
    private static SSLContext getSSLContext() {
        // Builds a new context on each call, initialized with default key and trust managers; any
        // failure leaves the field null and returns null.
        try {
            // ssl
            sslContext = SSLContext.getInstance("SSL"); //$NON-NLS-1$
            sslContext.init(null, null, new SecureRandom());

        } catch (Exception e) {
            e.printStackTrace();
            sslContext = null;
        }
        return sslContext;
    }

    private void downloadFile() {
        // The cancel icon is made INVISIBLE rather than GONE, so it keeps its layout space during
        // the download.
        tvUpdate.setVisibility(View.GONE);
        ivCancel.setVisibility(View.INVISIBLE);

        if (getSSLContext() == null) {
            if (BuildConfig.DEBUG) {
                LogUtil.d("Error:Can't Get SSLContext!"); //$NON-NLS-1$
            }
            return;
        }
        // Network I/O must run off the main thread on Android, so the transfer runs on a new
        // thread.
        new Thread(mdownApkRunnable).start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A malformed URL notifies the listener; other I/O errors show the controls again.
                URL url = new URL(mServerPath);

                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();

                File file = new File(mDownloadPath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // mkdir creates only the last directory level; the parent must already exist.
                    file.mkdir();
                }
                File apkFile = new File(mDownloadPath + apkName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                // Running total of bytes read, used only for the percentage.
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    // Returns -1 at end of stream, which the check below treats as completion.
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    Message msgD = Message.obtain();
                    // Float division before the cast gives whole percentages, for example 512000
                    // of 1024000 bytes becomes 0.5 * 100 = 50.
                    msgD.arg1 = (int) (((float) count / length) * 100);
                    //更新进度
                    msgD.arg2 = DOWN_UPDATE;
                    mHandler.sendMessage(msgD);
                    // At end of stream DOWN_OVER is queued after that last progress message, so
                    // the handler updates the bar before it dismisses the dialog and installs.
                    if (numread <= 0) {
                        msgD = Message.obtain();
                        msgD.arg2 = DOWN_OVER;
                        mHandler.sendMessage(msgD);
                        // 下载完成
                        interceptFlag = true;
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);

                // Streams are closed only after the loop exits normally.
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                listener.setDialogDismissListener();
            } catch (IOException e) {
                e.printStackTrace();
                // Shows the controls again, as init set them, so the user can retry or close.
                mHandler.post(() -> {
                    tvUpdate.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
                });
            }
        }
    };
}

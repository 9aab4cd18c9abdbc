/*
 * Modal spinner dialog using the ProgressHUD style, centered, with light dimming behind it and not
 * closed by touching outside.
 */
package cn.com.zendanex.ecar.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import cn.com.zendanex.ecar.R;

public class CommonLoadingDialog extends Dialog {

    public CommonLoadingDialog(Context context, String msg) {
        super(context, R.style.ProgressHUD);

        setTitle("");
        setContentView(R.layout.dialog_loadingprogress);
        setCanceledOnTouchOutside(false);

        // Gravity is written into the same attributes object that lp reads, so the single
        // setAttributes call applies both gravity and dim.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // dimAmount ranges from 0 (no dimming) to 1 (fully dark), so 0.2 only lightly shades the
        // screen behind.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
    }
}

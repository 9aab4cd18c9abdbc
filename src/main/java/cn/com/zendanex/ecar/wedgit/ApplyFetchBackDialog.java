/*
 * Asks for a reason to take the application back and hands the trimmed text to the caller's
 * callback. On submit, if ViewUtils.isNullCharTV reports false for the input field, a toast asks
 * for the reason and the dialog stays open. Otherwise the dialog closes and the callback receives
 * the text. Cancel only closes.
 */
package cn.com.zendanex.ecar.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.zendanex.ecar.R;
import cn.com.zendanex.ecar.manager.InterfaceManager;
import cn.com.zendanex.ecar.utils.ToastUtils;
import cn.com.zendanex.ecar.utils.ViewUtils;

public class ApplyFetchBackDialog extends Dialog implements View.OnClickListener {
    private View view;
    private EditTextInScrollView etThyy;
    private TextView tvCancel;
    private TextView tvSubmit;
    private Context mContext;
    private InterfaceManager.CallBackApplyFetchBack callBack;

    /**
     * Only stores the arguments; init runs from onCreate on the first show.
     */
    public ApplyFetchBackDialog(Context context, InterfaceManager.CallBackApplyFetchBack callBack) {
        super(context);
        this.mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_fetch_back, null);
        setContentView(view);
        etThyy = view.findViewById(R.id.et_thyy);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSubmit = view.findViewById(R.id.tv_submit);

        getWindow().setBackgroundDrawableResource(R.color.cTransparent);
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Only outside touches are ignored; the back key can still cancel the dialog without
        // calling the callback.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // 70% of the screen width; on a 1080-pixel-wide screen that is 756 pixels.
        attributes.width = (int) (d.widthPixels * 0.7);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                if(!ViewUtils.isNullCharTV(etThyy)){
                    ToastUtils.showShort(mContext, "请输入提回原因");
                    return;
                }
                // Dismisses before calling back, so the callback runs with the dialog already
                // closed.
                dismiss();
                callBack.getCallBackApplyFetchBack(etThyy.getText().toString().trim());
                break;
        }
    }
}

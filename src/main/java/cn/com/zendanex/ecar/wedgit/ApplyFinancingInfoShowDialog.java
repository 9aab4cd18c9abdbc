/*
 * Shows three strings passed in at construction in result text views of a dialog that is 70% of
 * the screen wide. Back only closes the dialog. Next closes it and then forwards the click to the
 * caller's listener, so the caller decides what follows.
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

public class ApplyFinancingInfoShowDialog extends Dialog implements View.OnClickListener {
    private String ygzj;
    private String sfje;
    private String dkze;
    private View view;
    private Context mContext;
    private View.OnClickListener ocl;

    /**
     * The three values are shown exactly as given, with no formatting.
     */
    public ApplyFinancingInfoShowDialog(Context context, String ygzj, String sfje, String dkze, View.OnClickListener ocl) {
        super(context);
        this.mContext = context;
        this.ocl = ocl;
        this.ygzj = ygzj;
        this.sfje = sfje;
        this.dkze = dkze;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_appl_financing_info_result, null);
        setContentView(view);
        TextView tvYgzj = view.findViewById(R.id.tv_apply_financing_info_result_ygzj);
        TextView tvSfje = view.findViewById(R.id.tv_apply_financing_info_result_sfje);
        TextView tvDkze = view.findViewById(R.id.tv_apply_financing_info_result_dkze);
        TextView tvBack = view.findViewById(R.id.tv_apply_financing_info_result_back);
        TextView tvNext = view.findViewById(R.id.tv_apply_financing_info_result_next);

        tvYgzj.setText(ygzj);
        tvSfje.setText(sfje);
        tvDkze.setText(dkze);

        getWindow().setBackgroundDrawableResource(R.color.cTransparent);
        tvBack.setOnClickListener(this);
        // Next has its own listener instead of a case in onClick, so it can pass the clicked view
        // on to ocl.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ocl receives the Next text view as its argument, after the dialog has closed.
                ocl.onClick(v);
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // On a 1080-pixel-wide screen this gives 756 pixels.
        attributes.width = (int) (d.widthPixels * 0.7);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // Only Back reaches this method, because Next has its own listener.
        switch (v.getId()) {
            case R.id.tv_apply_financing_info_result_back:
                dismiss();
                break;
        }
    }
}

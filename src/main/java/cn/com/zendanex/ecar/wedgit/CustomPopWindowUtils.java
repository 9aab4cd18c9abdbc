/*
 * Static helper built on the CustomPopWindow library that inflates the customer details layout,
 * shows it centered over clickView's window with a dimmed background, and fills it with the given
 * text. The popup lives only as long as its own listeners reference it; no state is kept in the
 * class.
 */
package cn.com.zendanex.ecar.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.zendanex.ecar.R;
import cn.com.zendanex.ecar.manager.InterfaceManager;

import com.example.zhouwei.library.CustomPopWindow;

public class CustomPopWindowUtils {
    /**
     * Shows a centered popup with content preloaded. Save returns the field's current, possibly
     * edited text to the listener; understand only closes.
     */
    public static void showCustomerEntityDetails(Context mContext,
                                            View clickView, String content,final InterfaceManager.ReturnCustomerEntityDetailsListener returnStrListener) {
        // Inflated with no parent; the builder uses this view as the popup content.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_customer_entity_details_layout, null);

        /**
         * 显示PopupWindow
         */
        final CustomPopWindow popWindow= new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(clickView, Gravity.CENTER, 0, 0);
        // Final so the save listener can read it later; the popup is already showing when the text
        // is set, so the content appears right after display.
        final TextView tvCon=contentView.findViewById(R.id.et_con);
        tvCon.setText(content);
        TextView tvCancel=contentView.findViewById(R.id.tv_understand);
        TextView tvSubmit=contentView.findViewById(R.id.tv_save);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The popup closes before the listener runs, so the listener sees it already
                  // dismissed.
                  popWindow.dissmiss();
                returnStrListener.returnStrListener(tvCon.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();

            }
        });

    }

}

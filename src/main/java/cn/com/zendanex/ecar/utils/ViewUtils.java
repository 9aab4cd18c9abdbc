package cn.com.zendanex.ecar.utils;

import android.widget.TextView;

import cn.com.zendanex.ecar.utils.string.StringUtil;

public class ViewUtils {
    /**
     * true when the view holds text that is not blank.
     */
    public static boolean isNullCharTV(TextView textView) {
        return !StringUtil.isBlank(textView.getText().toString());
    }
}

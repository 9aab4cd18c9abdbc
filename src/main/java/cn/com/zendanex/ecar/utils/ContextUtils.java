package cn.com.zendanex.ecar.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 获取布局文件的工具类，每次使用所传context的inflater
 */
public class ContextUtils {

    /**
     * 为不需要传递root的layout创建View对象
     *
     * @param context 上下文
     * @param resId   视图的资源
     * @return id对应的视图
     */
    public static View inflate(Context context, int resId) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // With no root, layout params declared on the resource's root element are not applied to
        // the returned view.
        return inflater.inflate(resId, null);
    }

    /**
     * 为需要传递root的layout创建View对象
     *
     * @param resId
     * @param parent
     * @param attachToRoot
     */
    public static View inflate(Context context, int resId, ViewGroup parent, boolean attachToRoot) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(resId, parent, attachToRoot);
    }
}

/*
 * Posts a JSON object through the shared Retrofit client, after splitting a full URL into a base
 * address for the client's base URL and the remaining path for the request. getIP does the split,
 * and main prints it for a sample URL.
 */
package cn.com.zendanex.ecar.model;

import android.content.Context;

import cn.com.zendanex.ecar.retrofit.RetrofitClient;
import cn.com.zendanex.ecar.retrofit.RetrofitClinetImpl;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONObject;

public class CommModel {

    public static <T> void postDataByJson(Context context, String url, JSONObject jsonObject, String
            token, boolean isShowLoading, RetrofitClient.ResponseCallBack<T> callBack) {
        RetrofitClinetImpl.getInstance(context)
                .setToken(token)
                .setRetrofitLoading(isShowLoading)
                .setRetrofitBaseURL(getIP(url))
                .newRetrofitClient()
                .executePost(url.replace(getIP(url), ""), jsonObject, callBack);
    }

    public static void main(String[] args) throws URISyntaxException {
        System.out.println(getIP("https://baidu.com:80800/2013/123.html?id=1"));
        System.out.println("https://baidu.com:80800/2013/123.html?id=1".replace(getIP("https://baidu.com:80800/2013/123.html?id=1"), ""));
    }

    /**
     *
     * 获取完整url中的ip
     *
     */

    private static String getIP(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A URL that does not parse is returned whole, so the caller's path becomes empty.
            return url;
        }
        URI baseUri = null;
        try {
            // Path, query and fragment are null, so only scheme, user info, host and port remain;
            // a port of -1 is left out.
            baseUri = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), null, null, null);
        } catch (Throwable e) {
            // A host java.net.URI can't parse, such as one with an underscore, keeps its authority.
            return uri.getScheme() + "://" + uri.getRawAuthority();
        }

        return baseUri.toString();
    }
}

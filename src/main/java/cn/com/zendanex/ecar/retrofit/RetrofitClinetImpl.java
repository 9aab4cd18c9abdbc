package cn.com.zendanex.ecar.retrofit;

import android.content.Context;

/**
 * Settings for one request. Each getInstance gives fresh defaults: loading shown, reply body
 * decrypted and state code parsed.
 */
public class RetrofitClinetImpl {

    final Context context;
    String token;
    String baseUrl;
    boolean loading = true;
    boolean rspBodyDecrypt = true;
    boolean parseStateCode = true;

    private RetrofitClinetImpl(Context context) {
        this.context = context;
    }

    public static RetrofitClinetImpl getInstance(Context context) {
        return new RetrofitClinetImpl(context);
    }

    /**
     * Sent as the "token" header when not null.
     */
    public RetrofitClinetImpl setToken(String token) {
        this.token = token;
        return this;
    }

    public RetrofitClinetImpl setRetrofitLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    /**
     * scheme://host:port that relative urls resolve against; without it urls must be full.
     */
    public RetrofitClinetImpl setRetrofitBaseURL(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitClinetImpl setRspBodyDecrypt(boolean rspBodyDecrypt) {
        this.rspBodyDecrypt = rspBodyDecrypt;
        return this;
    }

    public RetrofitClinetImpl setRetrofitParseStateCode(boolean parseStateCode) {
        this.parseStateCode = parseStateCode;
        return this;
    }

    public RetrofitClient newRetrofitClient() {
        return new RetrofitClient(this);
    }
}

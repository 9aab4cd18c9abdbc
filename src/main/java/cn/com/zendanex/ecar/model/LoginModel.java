/*
 * Runs the two login steps through the shared Retrofit client. getR2 sends the client key,
 * decrypts the reply with it, and stores a session token and device ID in shared preferences.
 * getLoginData posts a login request and hands the response data to the caller. BaseRequest
 * encrypts its body with the stored session token when it is built, so getR2 must succeed before
 * the login request is constructed. Both methods report through an
 * InterfaceManager.CallBackCommon, which may be null.
 */
package cn.com.zendanex.ecar.model;

import android.content.Context;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.zendanex.ecar.base.BaseApplication;
import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.manager.InterfaceManager;
import cn.com.zendanex.ecar.net.request.BaseRequest;
import cn.com.zendanex.ecar.net.response.bean.GetR2Response;
import cn.com.zendanex.ecar.net.response.bean.LoginBean;
import cn.com.zendanex.ecar.retrofit.RetrofitClient;
import cn.com.zendanex.ecar.retrofit.RetrofitClinetImpl;

import org.json.JSONObject;

public class LoginModel {

    private Context mContext;
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile LoginModel instance;

    private LoginModel() {
        mContext = BaseApplication.getContext();
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static LoginModel getInstance() {
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    instance = new LoginModel();
                }
            }
        }
        return instance;
    }

    /**
     *
     * 获取R2
     *
     */

    public void getR2(Context context, final String deviceId, final String ckey, String url, BaseRequest request,
                      final InterfaceManager.CallBackCommon mCallBack) {
        // The reply is decrypted below with ckey, so the client's own body decryption and
        // state-code parsing are switched off.
        RetrofitClinetImpl.getInstance(context).setRspBodyDecrypt(false)
                .setRetrofitParseStateCode(false)
                .newRetrofitClient()
                .executeJsonPost(url, request, new RetrofitClient.ResponseCallBack<GetR2Response>() {
                    @Override
                    public void onSucceess(GetR2Response response) {
                        // A null response reaches neither branch, so the callback is not called at
                        // all.
                        if (response != null) {
                            String rspEncryStr = response.getReply().getResponse();//加密字符串
                            try {
                                String rspJson = AESSecurity.decrypt(rspEncryStr, ckey);
                                // A failed decryption, or a reply without a "random" field, throws
                                // into the catch below, which reports false.
                                String random = new JSONObject(rspJson).getString("random");
                                // The session token is the first 8 characters of ckey plus the
                                // server's random, e.g. "ABCDEFGH" + "1234" gives "ABCDEFGH1234".
                                // BaseRequest.encrypt uses it as the AES key, so it must be stored
                                // before any encrypted request. A ckey shorter than 8 throws
                                // here and reports false.
                                UserSaveDataGlobal.setSessionToken(ckey.substring(0, 8) + random);//存储获取的r2数据
                                // Later BaseRequest heads carry this stored device ID.
                                UserSaveDataGlobal.setDeviceId(deviceId);

                                if (mCallBack != null) {
                                    mCallBack.getCallBackCommon(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mCallBack != null) {
                                    mCallBack.getCallBackCommon(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mCallBack != null) {
                            mCallBack.getCallBackCommon(false);
                        }
                    }
                });
    }

    /**
     *
     * 登录接口
     *
     */

    public void getLoginData(Context context, String url, BaseRequest request, final InterfaceManager.CallBackCommon mCallBack) {
        // Hands the body data to the callback on success, otherwise null, network failures too.
        RetrofitClinetImpl.getInstance(context).newRetrofitClient()
                .executePost(url, request, new RetrofitClient.ResponseCallBack<LoginBean>() {

                    @Override
                    public void onSucceess(LoginBean loginBean) {
                        if (loginBean != null) {
                            // Only a return code of exactly 0 counts as success.
                            if (loginBean.getRspHead().getRetCode() == 0) {
                                if (mCallBack != null) {
                                    mCallBack.getCallBackCommon(loginBean.getRspBody().getData());
                                }
                            } else {
                                if (mCallBack != null) {
                                    mCallBack.getCallBackCommon(null);
                                }
                            }
                        } else {
                            if (mCallBack != null) {
                                mCallBack.getCallBackCommon(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mCallBack != null) {
                            mCallBack.getCallBackCommon(null);
                        }
                    }
                });
    }
}

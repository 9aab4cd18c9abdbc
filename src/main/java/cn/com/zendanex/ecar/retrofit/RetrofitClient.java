/*
 * Runs one JSON POST per executePost call and delivers the result on the main thread. The call
 * takes all its options from the shared RetrofitClinetImpl, shows the optional loading dialog and
 * sends on an IO thread. It then passes the reply text through handleReply, which may decrypt
 * rspBody and toast a failure, and then through convert, which picks String or a Gson type from
 * the callback's declared type argument.
 */
package cn.com.zendanex.ecar.retrofit;

import cn.com.cmbc.mbank.security.AESSecurity;
import cn.com.zendanex.ecar.data.sharedprefs.UserSaveDataGlobal;
import cn.com.zendanex.ecar.utils.CommonDialogUtils;
import cn.com.zendanex.ecar.utils.ToastUtils;
import cn.com.zendanex.ecar.wedgit.CommonLoadingDialog;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts JSON with Retrofit and hands the reply to a callback on the main thread: as text, or
 * through Gson when the callback asks for another type. An HTTP error status arrives as
 * retrofit2.adapter.rxjava.HttpException.
 */
public class RetrofitClient {

    public interface ResponseCallBack<T> {
        void onSucceess(T response);

        void onFailure(Throwable e);
    }

    interface ApiService {
        @POST
        Observable<String> post(@Url String url, @Header("token") String token, @Body RequestBody body);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final RetrofitClinetImpl settings;

    RetrofitClient(RetrofitClinetImpl settings) {
        this.settings = settings;
    }

    public <T> void executeJsonPost(String url, JSONObject jsonObject, ResponseCallBack<T> callBack) {
        executePost(url, jsonObject, callBack);
    }

    public <T> void executePost(String url, JSONObject jsonObject, final ResponseCallBack<T> callBack) {
        String baseUrl = settings.baseUrl == null ? HttpUrl.get(url).resolve("/").toString()
                : settings.baseUrl.endsWith("/") ? settings.baseUrl : settings.baseUrl + "/";
        // A new Retrofit and service are built on every call; the scalars converter makes the
        // reply arrive as a raw String.
        ApiService service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        final CommonLoadingDialog loadingDialog = settings.loading
                ? CommonDialogUtils.showLoadingDialog(settings.context, "") : null;
        service.post(url, settings.token, RequestBody.create(JSON, jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> CommonDialogUtils.dismissLoadingDialog(loadingDialog))
                .subscribe(text -> {
                    // onSucceess is called outside the try, so an exception thrown by the callback
                    // itself is not reported back to it as onFailure.
                    T response;
                    try {
                        response = convert(handleReply(text), callBack);
                    } catch (Exception e) {
                        callBack.onFailure(e);
                        return;
                    }
                    callBack.onSucceess(response);
                }, callBack::onFailure);
    }

    /**
     * Decrypts a string rspBody and shows the message of a non-zero retCode, as the settings say.
     * Text that is not a JSON object is handed on as it is.
     */
    private String handleReply(String text) throws Exception {
        JSONObject reply;
        try {
            // Plain text or a JSON array fails here and is returned untouched, skipping both
            // decryption and the retCode check.
            reply = new JSONObject(text);
        } catch (JSONException e) {
            return text;
        }
        Object rspBody = reply.opt("rspBody");
        if (settings.rspBodyDecrypt && rspBody instanceof String) {
            // rspBody is AES-decrypted with the stored session token, then URL-decoded; nextValue
            // turns the result into an object, array or primitive, so the rewritten reply nests it
            // as JSON and not as a quoted string.
            String json = URLDecoder.decode(AESSecurity.decrypt((String) rspBody,
                    UserSaveDataGlobal.getSessionToken()), "UTF-8");
            reply.put("rspBody", new JSONTokener(json).nextValue());
            text = reply.toString();
        }
        JSONObject rspHead = reply.optJSONObject("rspHead");
        // optInt gives 0 when retCode is absent, so such a reply shows no toast; with a toast the
        // reply still goes on to onSucceess.
        if (settings.parseStateCode && rspHead != null && rspHead.optInt("retCode") != 0) {
            ToastUtils.showShort(settings.context, rspHead.optString("retMsg"));
        }
        return text;
    }

    /**
     * The reply as the callback's type argument: String as it is, any other type through Gson.
     */
    @SuppressWarnings("unchecked")
    private static <T> T convert(String text, ResponseCallBack<T> callBack) {
        Type type = String.class;
        // Only interfaces the callback's own class implements are inspected: new
        // ResponseCallBack<LoginBean>(){} yields LoginBean, while a lambda has no
        // ParameterizedType here, so type stays String and the text is passed as it is.
        for (Type face : callBack.getClass().getGenericInterfaces()) {
            if (face instanceof ParameterizedType
                    && ((ParameterizedType) face).getRawType() == ResponseCallBack.class) {
                type = ((ParameterizedType) face).getActualTypeArguments()[0];
            }
        }
        return type == String.class ? (T) text : new Gson().fromJson(text, type);
    }
}

/*
 * Collects the channel and method names that Dart and the native plugins must agree on, and holds
 * one shared instance of each plugin class so the same objects can be registered with an engine.
 */
package cn.com.zendanex.ecar.flutter.channels;

public class Channels {

    /**
     * These strings match the case labels the handlers switch on, but the handlers use literals,
     * so renaming one here does not change what a handler answers.
     */
    public static String GETCHANNEL_METHOD = "getChannel";
    public static String POST_METHOD = "doPost";
    public static String FACE_METHOD = "openIDFaceSDK";
    public static String PDF_METHOD = "openPdfShow";
    public static String REGISTID_METHOD = "getJPushRegistrationID";


    public static String METHOD_CHANNEL_FACE = "MethodChannelFace";
    public static String METHOD_CHANNEL_API = "MethodChannelApi";

    public static String COMMON_CHANNEL = "CHANNEL";

    public static String METHOD_CHANNEL_SECURITY = "MethodChannelSecurity";


    public static String AESENCRYPT_METHOD = "aesEncrypt";
    public static String AESDECRYPT_METHOD = "aesDecrypt";

    public static String RSAENCRYPT_METHOD = "rsaEncrypt";
    public static String RSADECRYPT_METHOD = "rsaDecrypt";


    public static LoginMethodChannel loginMethodChannel = new LoginMethodChannel();
    public static ApiMethodChannel apiMethodChannel = new ApiMethodChannel();
    public static SecurityMethodChannel securityMethodChannel = new SecurityMethodChannel();
    public static FaceMethodChannel faceMethodChannel = new FaceMethodChannel();

}

/*
 * Holds the parsed login reply: only retCode is kept from the head, with no field for retMsg, and
 * data stays an untyped Object, so its shape is left to the reader.
 */
package cn.com.zendanex.ecar.net.response.bean;

/**
 * Reply of the login: {"rspHead":{"retCode":0,"retMsg":"..."},"rspBody":{"data":...}}.
 */
public class LoginBean {

    private RspHead rspHead;
    private RspBody rspBody;

    public RspHead getRspHead() {
        return rspHead;
    }

    public RspBody getRspBody() {
        return rspBody;
    }

    public static class RspHead {
        private int retCode;

        public int getRetCode() {
            return retCode;
        }
    }

    public static class RspBody {
        private Object data;

        public Object getData() {
            return data;
        }
    }
}

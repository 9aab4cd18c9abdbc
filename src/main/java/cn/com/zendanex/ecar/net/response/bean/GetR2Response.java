package cn.com.zendanex.ecar.net.response.bean;

/**
 * Reply of the key exchange: {"reply":{"response":"..."}}, response being AES-encrypted JSON.
 */
public class GetR2Response {

    private Reply reply;

    public Reply getReply() {
        return reply;
    }

    public static class Reply {
        private String response;

        public String getResponse() {
            return response;
        }
    }
}

/*
 * Holds single-method callback interfaces, so each can be written as a lambda; the object, the
 * dismissal, the typed reason or the edited text passes through that one method.
 */
package cn.com.zendanex.ecar.manager;

/**
 * Callback interfaces shared by models, dialogs and popups.
 */
public class InterfaceManager {

    public interface CallBackCommon {
        void getCallBackCommon(Object obj);
    }

    public interface DialogDismissListener {
        void setDialogDismissListener();
    }

    public interface CallBackApplyFetchBack {
        void getCallBackApplyFetchBack(String reason);
    }

    public interface ReturnCustomerEntityDetailsListener {
        void returnStrListener(String str);
    }
}

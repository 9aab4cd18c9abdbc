/*
 * Entry activity that asks the router to open the Flutter launch page, then finishes itself so it
 * does not stay in the back stack.
 */
package cn.com.zendanex.ecar;

import android.app.Activity;
import android.os.Bundle;

import cn.com.zendanex.ecar.flutter.PageRouter;

/**
 * Launcher: opens the Flutter launch page and closes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageRouter.openPageByUrl(this, PageRouter.FLUTTER_LAUNCH_PAGE);
        finish();
    }
}

/*
 * Robolectric tests of the app's dialogs, popup and file helpers, each run against a
 * BoostFlutterActivity built in setUp. The update-dialog tests serve the apk from MockWebServer
 * and poll the main looper with DartCall.runMainLooperUntil, because the download finishes
 * asynchronously and the dialog changes state later. handedBack is the shared slot that the
 * callbacks under test write into.
 */
package cn.com.zendanex.ecar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.zendanex.ecar.utils.ComUtil;
import cn.com.zendanex.ecar.utils.CommonDialogUtils;
import cn.com.zendanex.ecar.utils.FileUtil;
import cn.com.zendanex.ecar.wedgit.AppUpdateDialog;
import cn.com.zendanex.ecar.wedgit.ApplyFetchBackDialog;
import cn.com.zendanex.ecar.wedgit.ApplyFinancingInfoShowDialog;
import cn.com.zendanex.ecar.wedgit.CommonLoadingDialog;
import cn.com.zendanex.ecar.wedgit.CustomPopWindowUtils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Written by the lambdas passed to each dialog, then asserted; JUnit creates a fresh test
     * instance per test, so no value carries over between tests.
     */
    private Object handedBack;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BoostFlutterActivity.class).setup().get();
    }

    @Test
    public void updateDownloadsApkAndDeletesItWhenSignaturesDiffer() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first request gets a 404 and the second a body that is not a real apk, so the first
        // click must fail and a second click must try again.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("not a signed apk"));
        server.start();
        AppUpdateDialog dialog = new AppUpdateDialog(activity, false, server.url("/app.apk").toString(), "1. 修复问题");
        dialog.show();
        assertEquals("1. 修复问题", ((TextView) dialog.findViewById(R.id.tv_update_con)).getText().toString());

        View update = dialog.findViewById(R.id.tv_update);
        update.performClick();
        // The wait ends when the update button is visible, which the test expects after the 404;
        // the cancel button must be visible at that point too.
        DartCall.runMainLooperUntil(() -> update.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        update.performClick();
        // The second download completes, but the archive has no matching signature, so the dialog
        // closes, the progress bar shows progress above zero and the file in the external files
        // dir is gone.
        DartCall.runMainLooperUntil(() -> !dialog.isShowing());
        server.shutdown();
        // One request per click: the retry fetches the file again.
        assertEquals(2, server.getRequestCount());
        NumberProgressBar bar = dialog.findViewById(R.id.number_progress_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getProgress() > 0);
        assertFalse(new File(activity.getExternalFilesDir(null), "app.apk").exists());
    }

    @Test
    public void updateInstallsApkThroughFileProviderWhenSignaturesMatch() throws Exception {
        File apk = new File(activity.getExternalFilesDir(null), "app.apk");
        // The archive and the installed package get the same signature array, and the archive info
        // is bound to the exact path the dialog writes, so the signature check passes.
        Signature[] signatures = {new Signature("0a1b2c")};
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = signatures;
        packageManager.setPackageArchiveInfo(apk.getPath(), archive);
        packageManager.getInternalMutablePackageInfo(activity.getPackageName()).signatures = signatures;
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("signed apk bytes"));
        server.start();
        AppUpdateDialog dialog = new AppUpdateDialog(activity, false, server.url("/app.apk").toString(), "");
        dialog.show();

        dialog.findViewById(R.id.tv_update).performClick();
        DartCall.runMainLooperUntil(() -> !dialog.isShowing());
        server.shutdown();
        assertTrue(apk.exists());
        // The install intent must carry a content Uri with read permission granted, and reading
        // that Uri through the resolver must yield exactly the served bytes, which shows the
        // FileProvider points at the downloaded file.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals("signed apk bytes".getBytes(),
                activity.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void updateCancelCallsListenerUnlessForced() {
        AppUpdateDialog dialog = new AppUpdateDialog(activity, false, "http://127.0.0.1/app.apk", "");
        dialog.setDialogDismissListener(() -> handedBack = "dismissed");
        dialog.show();
        // Cancel calls the dismiss listener when the update is not forced; a forced update hides
        // the cancel button entirely (GONE).
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertEquals("dismissed", handedBack);

        AppUpdateDialog forced = new AppUpdateDialog(activity, true, "http://127.0.0.1/app.apk", "");
        forced.show();
        assertEquals(View.GONE, forced.findViewById(R.id.iv_cancel).getVisibility());
    }

    @Test
    public void fetchBackNeedsReasonAndHandsItBackTrimmed() {
        ApplyFetchBackDialog dialog = new ApplyFetchBackDialog(activity, reason -> handedBack = reason);
        dialog.show();
        // Submitting with an empty reason shows the prompt toast and keeps the dialog open.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.et_thyy)).setText("  late payment  ");
        // The reason is handed back trimmed of the surrounding spaces, and the dialog closes.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("late payment", handedBack);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void financingInfoShowsValuesAndNextForwardsClick() {
        // The three amounts fill the three labels in argument order; the next listener receives
        // the clicked view itself, and the dialog dismisses.
        ApplyFinancingInfoShowDialog dialog = new ApplyFinancingInfoShowDialog(activity, "3000", "20000", "80000", v -> handedBack = v);
        dialog.show();
        assertEquals("3000", ((TextView) dialog.findViewById(R.id.tv_apply_financing_info_result_ygzj)).getText().toString());
        assertEquals("20000", ((TextView) dialog.findViewById(R.id.tv_apply_financing_info_result_sfje)).getText().toString());
        assertEquals("80000", ((TextView) dialog.findViewById(R.id.tv_apply_financing_info_result_dkze)).getText().toString());
        View next = dialog.findViewById(R.id.tv_apply_financing_info_result_next);
        next.performClick();
        assertSame(next, handedBack);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        CommonLoadingDialog loading = CommonDialogUtils.showLoadingDialog(activity, "");
        assertTrue(loading.isShowing());
        CommonDialogUtils.dismissLoadingDialog(loading);
        assertFalse(loading.isShowing());
    }

    @Test
    public void customerDetailsPopupHandsBackEditedText() {
        // The popup dims the window to alpha 0.5 while it is shown, restores 1 after save and
        // hands back the edited text.
        CustomPopWindowUtils.showCustomerEntityDetails(activity, activity.getWindow().getDecorView(), "客户详情",
                str -> handedBack = str);
        // The popup is reached through the application shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView content = popup.getContentView().findViewById(R.id.et_con);
        assertEquals("客户详情", content.getText().toString());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        content.setText("客户详情 改");
        popup.getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals("客户详情 改", handedBack);
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void imageBytesAreSavedUnderSdPath() throws Exception {
        // The bytes are written unchanged into the rmitec folder directly under getSDPath.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File saved = new File(FileUtil.createImageFileWithByte(jpeg));
        assertEquals(new File(ComUtil.getSDPath(), "rmitec"), saved.getParentFile());
        assertArrayEquals(jpeg, Files.readAllBytes(saved.toPath()));
    }
}

/*
 * Tests the update check behind btn_update: the server's release for JhzSDK is compared with the
 * app's version, a newer one is queued with DownloadManager into the external Download folder
 * while a spinner shows, and a completion broadcast starts the package install. The test itself
 * plays the download manager by writing the file, marking the request successful and sending the
 * broadcast. A third case routes requests to a refused proxy to get the network-failure toast.
 */
package com.prilazo.sdk.util;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.prilazo.sdk.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import standin.GameServer;
import testsupport.SdkAppCase;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check behind btn_update: JhzSDK.update, CallMethod.down, DownUtil.getVersion. */
public class DownUtilTest extends SdkAppCase {
    /**
     * The package URL the server's release points to and the download request must use.
     */
    private static final String APK = "http://mc.example/files/jhz-1.1.apk";

    @Test
    public void theSameVersionIsTheLatest() throws Exception {
        // The server reports version 1.0, the same as the app, so no download starts.
        GameServer.setRelease("JhzSDK", "1.0", APK, "30");
        click(activity.findViewById(R.id.btn_update));
        waitForToast("Is the latest version!");
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        GameServer.setRelease("JhzSDK", "1.1", APK, "30");
        // External storage is marked mounted before the click, since the download's destination is
        // the external Download folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        click(activity.findViewById(R.id.btn_update));
        // Exactly one request must be queued before the spinner and the request are checked.
        Wait.until("the download request", () -> downloads.getRequestCount() == 1);
        Wait.until("the spinner", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(APK, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/jhz.apk"));
        // The new version is saved under "version" once the download is queued.
        assertEquals("1.1", SPUtil.get(activity, "version", ""));

        // the download manager's part: the file is in the download folder and the completion is broadcast
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/jhz.apk");
        // The file is written where the request's destination points, as the finished download
        // would leave it.
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "stand-in package of JhzSDK 1.1".getBytes("UTF-8"));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The MIME mapping for "apk" lets the install intent carry the package-archive type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        // The broadcast carries id 0, the id used here for the only queued request.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The install activity is started from the broadcast's callback, so the test waits for it.
        Wait.until("the install", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // "isDown" is set to "1" once the install is started.
        assertEquals("1", SPUtil.get(activity, "isDown", ""));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkFailure() throws Exception {
        // unreachable points the http and https proxies at port 9 on the local host, so every
        // connection is refused, and clears them afterwards.
        unreachable(() -> {
            click(activity.findViewById(R.id.btn_update));
            waitForToast("Network request failed, please check the network and try again!");
        });
    }
}

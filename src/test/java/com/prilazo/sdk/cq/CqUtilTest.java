/*
 * Tests CqUtil's requests to the game server: configuration tables and resource lists are logged
 * under the tag "test", an unknown level shows the server's error as a toast, a Model round-trips
 * through the xUtils database, and down saves a served file or toasts the error. Results arrive on
 * background callbacks, so each check polls with Wait.until or waitForToast.
 */
package com.prilazo.sdk.cq;

import com.prilazo.sdk.JhzSDK;
import com.prilazo.sdk.cq.bean.Model;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import testsupport.SdkAppCase;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;

/** Configuration tables, resource lists and downloads from the game's server. */
public class CqUtilTest extends SdkAppCase {

    /**
     * True when any message logged under the tag "test" contains the text; it is polled because
     * the lines are written by request callbacks.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void configDownAndGameResourceLogTheTablesTheServerNames() {
        JhzSDK.configDown();
        // The log line names the table and the URL the server gave for it.
        Wait.until("the table", () -> logged("获取到的配置表:level1,表:http://mc.gameserver.example/files/level1.json"));
        JhzSDK.gameResource();
        // The resource list logs each entry with its index, 0 and 1 here, and both lines must
        // appear.
        Wait.until("the resources", () -> logged("0获取到的配置表:hero,表:http://mc.gameserver.example/files/hero.bundle")
                && logged("1获取到的配置表:stage1,表:http://mc.gameserver.example/files/stage1.bundle"));
    }

    @Test
    public void aLevelTheServerLacksShowsItsError() {
        CqUtil.Init(activity);
        // The server has no level "9", so the request ends in the "Data error!" toast.
        CqUtil.configDown("9");
        waitForToast("Data error!");
        // Both calls show the same text, so the toast is cleared to be sure the second wait sees
        // gameResource's own toast.
        ShadowToast.reset();
        CqUtil.gameResource("9", "JhzSDK");
        waitForToast("Data error!");
    }

    @Test
    public void aModelIsSavedAndFoundInTheDatabase() throws Exception {
        Model model = new Model();
        model.setModel("hero");
        model.setBigLeavel("1");
        model.setSmallLeavel("2");
        // A default DaoConfig opens the database, and findFirst returns the model just saved.
        DbManager db = x.getDb(new DbManager.DaoConfig());
        db.save(model);
        assertEquals("hero", db.findFirst(Model.class).getModel());
    }

    @Test
    public void downSavesTheServedFileOrShowsTheError() throws Exception {
        File path = new File(activity.getFilesDir(), "level1.json");
        CqUtil.down("http://mc.gameserver.example/files/level1.json", path.getPath());
        // The completion is logged with the file name and the full target path.
        Wait.until("the download", () -> logged("level1.json,down success-->:" + path.getPath()));
        // The saved file holds exactly the JSON the server serves for level1.json.
        assertEquals("{\"level\":1,\"enemies\":12,\"time\":90}", new String(Files.readAllBytes(path.toPath()), "UTF-8"));

        CqUtil.down("http://mc.gameserver.example/files/missing.json", new File(activity.getFilesDir(), "missing").getPath());
        // A missing file makes down show the server's "Not Found" message as a toast.
        waitForToast("Not Found");
    }
}

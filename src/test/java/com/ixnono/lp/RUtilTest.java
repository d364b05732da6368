/*
 * Checks RUtil's name-to-id lookups against the SDK app's generated R class, including the -1 and
 * null results for names the app lacks. Also checks that a ZhuanJi written to a Parcel reads back
 * the same through its CREATOR.
 */
package com.ixnono.lp;

import android.content.Context;
import android.os.Parcel;

import com.ixnono.lp.bean.ZhuanJi;
import com.ixnono.lp.util.RUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** RUtil's lookups in the SDK app's R, and ZhuanJi through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class RUtilTest {

    @Test
    public void lookupsGiveTheAppsIdsAndMinusOneForMissingNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(com.prilazo.sdk.R.id.btn_login, RUtil.getId(context, "btn_login"));
        assertEquals(com.prilazo.sdk.R.layout.jhzsdk_login, RUtil.getLayout(context, "jhzsdk_login"));
        assertEquals(com.prilazo.sdk.R.string.app_name, RUtil.getString(context, "app_name"));
        assertEquals(com.prilazo.sdk.R.drawable.close, RUtil.getDrawable(context, "close"));
        // The id found must resolve to the real resource, here the app_name string.
        assertEquals("JhzSDK", context.getString(RUtil.getString(context, "app_name")));
        // A missing id or anim gives -1 rather than 0, and a missing styleable gives null.
        assertEquals(-1, RUtil.getId(context, "no_such_id"));
        assertEquals(-1, RUtil.getAnim(context, "fade"));
        assertNull(RUtil.getStyleable(context, "Missing"));
    }

    @Test
    public void zhuanJiReadsBackFromAParcel() {
        ZhuanJi written = new ZhuanJi();
        written.setId("7");
        written.setTitle("Theme");
        written.setImg_url("http://mc.example/files/theme.png");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; otherwise createFromParcel would read from the end of
        // what was written.
        parcel.setDataPosition(0);
        ZhuanJi read = ZhuanJi.CREATOR.createFromParcel(parcel);
        assertEquals("7", read.getId());
        assertEquals("Theme", read.getTitle());
        assertEquals("http://mc.example/files/theme.png", read.getImg_url());
    }
}

package com.prilazo.sdk;

import android.app.Activity;
import android.os.Bundle;

import org.xutils.x;

/**
 * Lets xUtils inject the subclass: its @ContentView layout, @ViewInject views and @Event clicks.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.Ext.init(getApplication());
        x.view().inject(this);
    }
}

package com.elnora.ydh.agents.ui.activity;

import android.app.Activity;

/**
 * The main hybrid screen; here only as a target of the upgrade check's whitelist.
 */
public class CordovaMainActivity extends Activity {
}

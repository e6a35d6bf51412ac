package com.elnora.ydh.agents.ui.activity;

import android.app.Activity;

/**
 * The mall screen; here only as a target of the upgrade check's whitelist.
 */
public class OpenMallActivity extends Activity {
}

/*
 * A plain Activity subclass that adds nothing to Activity.
 */
package com.drarotro.awgame.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}

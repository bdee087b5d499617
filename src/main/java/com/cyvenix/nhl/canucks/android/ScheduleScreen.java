/*
 * An activity with no behaviour of its own, left as the bare Activity base.
 */
package com.cyvenix.nhl.canucks.android;

import android.app.Activity;

public class ScheduleScreen extends Activity{

}

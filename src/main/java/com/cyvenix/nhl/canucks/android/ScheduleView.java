/*
 * Builds one schedule row from a Schedule. The match text sits in a fixed-size box on the left,
 * and a column of date, time and venue sits on the right, with a divider line below. The two parts
 * sit side by side in a horizontal holder, which is stacked above the line in this vertical
 * layout. No click listener is set, and every text view carries the default index -1.
 */
package com.cyvenix.nhl.canucks.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nhl.canucks.android.control.Schedule;

public class ScheduleView extends LinearLayout{

	public ScheduleView(Context context, Schedule schedule){
		super(context);
		setFocusable(true);
		setOrientation(VERTICAL);

		//==========================================================================
		// UI for match

		MyTextView match = new MyTextView(context);
		match.setText(schedule.getMatch());
		match.setTextColor(Color.BLACK);
		match.setTextSize(15);

		LinearLayout logoHolder = new LinearLayout(context);
		logoHolder.setFocusable(true);
		logoHolder.setOrientation(LinearLayout.HORIZONTAL);

		// The match text is centred in a fixed 230 by 60 pixel box, so every row's right column
		// starts at the same place.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(230,60);

		logoHolder.setLayoutParams(param);

		// Passing WRAP_CONTENT as the second argument of addView sets only the child's width, and
		// the height falls back to the default.
		logoHolder.addView(match,LayoutParams.WRAP_CONTENT);

		logoHolder.setGravity(Gravity.CENTER);

		//==========================================================================
		// UI for timing
		LinearLayout infoHolder = new LinearLayout(context);
		infoHolder.setFocusable(true);
		infoHolder.setOrientation(LinearLayout.VERTICAL);
		// A left padding of 10 pixels separates the info column from the match box, and a bottom
		// padding of 5 leaves room above the divider.
		infoHolder.setPadding(10, 0, 0, 5);

		MyTextView tw = new MyTextView(context);
		tw.setText(schedule.getDate());
		tw.setTextColor(Color.BLACK);
		tw.setTextSize(12);

		MyTextView tw1 = new MyTextView(context);
		tw1.setText(schedule.getTime());
		tw1.setTextColor(Color.BLACK);
		tw1.setTextSize(12);

		MyTextView tw2 = new MyTextView(context);
		tw2.setText(schedule.getVenue());
		tw2.setTextColor(Color.BLACK);
		tw2.setTextSize(12);

		infoHolder.addView(tw,LayoutParams.WRAP_CONTENT);
		infoHolder.addView(tw1,LayoutParams.WRAP_CONTENT);
		infoHolder.addView(tw2,LayoutParams.WRAP_CONTENT);

		infoHolder.setGravity(Gravity.CENTER_HORIZONTAL);

		//==========================================================================
		// UI for line
		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);

		//==========================================================================
		// global UI holder
		LinearLayout innerHolder = new LinearLayout(context);
		innerHolder.setFocusable(true);
		innerHolder.setOrientation(LinearLayout.HORIZONTAL);

		innerHolder.addView(logoHolder, LayoutParams.WRAP_CONTENT);
		innerHolder.addView(infoHolder, LayoutParams.WRAP_CONTENT);
		innerHolder.setPadding(0, 5, 0, 5);

		// adding child views 
		addView(innerHolder, LayoutParams.FILL_PARENT);
		addView(im, LayoutParams.FILL_PARENT);
	}
}

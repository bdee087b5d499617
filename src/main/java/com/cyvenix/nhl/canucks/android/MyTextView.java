/*
 * A black, focusable, clickable TextView that carries an integer index, which list screens use to
 * find the feed item behind a tapped row.
 */
package com.cyvenix.nhl.canucks.android;

import android.content.Context;
import android.widget.TextView;

public class MyTextView extends TextView{
	
	private int index = 0;
	
	public MyTextView(Context context, int i) {
		super(context);
		index = i;
		setTextColor(getResources().getColor(R.color.black));
		setFocusable(true);
	    setFocusableInTouchMode(true);
	    this.setClickable(true); 
	}
	
	/**
	 * Views built without an index get -1, which marks them as not tied to any feed item.
	 */
	public MyTextView(Context context) {
		this(context,-1) ;
	}
	
	public int getIndex(){
		return index;
	}

}

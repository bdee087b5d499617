/*
 * Builds one RSS list row: the item title in a black MyTextView holding the item's position,
 * followed by a thin line image as a divider.
 */
package com.cyvenix.nhl.canucks.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nhl.canucks.android.parser.RSSHandler;

public class RssFeedView extends LinearLayout{
	
	private MyTextView tw;
	
	public RssFeedView(Context context,RSSHandler.Item item, int i)
	{
		super(context);
		setFocusable(true);
		setOrientation(VERTICAL);
		tw = new MyTextView(context,i);
		tw.setText(item.title);
		tw.setTextColor(Color.BLACK);
		tw.setTextSize(15);
		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);
		addView(tw, LayoutParams.FILL_PARENT);
		addView(im, LayoutParams.FILL_PARENT);
	}
	
	/**
	 * Clicks are forwarded to the title view, so the listener receives the MyTextView and can read
	 * its index.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l){
		tw.setOnClickListener(l);
	}

}

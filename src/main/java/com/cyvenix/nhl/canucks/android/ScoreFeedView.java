/*
 * Builds one score row by parsing an item title into a header and two team-and-score pairs. Three
 * horizontal rows follow: the header, then team 1 with score 1, then team 2 with score 2, and a
 * divider line closes the row. populate must run before the views are made, because the views copy
 * the parsed fields. Clicks go only to the header view, whose index is the item's position.
 */
package com.cyvenix.nhl.canucks.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nhl.canucks.android.parser.RSSHandler;

public class ScoreFeedView extends LinearLayout{
	/**
	 * All fields start empty and stay empty when populate finds no match for them, so the matching
	 * text views just show nothing.
	 */
	private String header = "", team1 = "", team2 ="",score1="",score2="";

	private MyTextView headerView;

	public ScoreFeedView(Context context, RSSHandler.Item item, int i)
	{
		super(context);
		setFocusable(true);
		setOrientation(VERTICAL);
		setPadding(5, 0, 0, 0);

		populate(item.title);

		headerView = new MyTextView(context,i);
		headerView.setText(header);
		headerView.setTextColor(Color.BLACK);
		headerView.setTextSize(15);

		LinearLayout row1 = new LinearLayout(context);
		row1.setFocusable(true);
		row1.setVisibility(View.VISIBLE);
		row1.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout row2 = new LinearLayout(context);
		row2.setFocusable(true);
		row2.setVisibility(View.VISIBLE);
		row2.setOrientation(LinearLayout.HORIZONTAL);
		row2.setPadding(0, 10, 0, 0);

		LinearLayout row3 = new LinearLayout(context);
		row3.setFocusable(true);
		row3.setVisibility(View.VISIBLE);
		row3.setOrientation(LinearLayout.HORIZONTAL);
		row3.setPadding(0, 10, 0, 0);

		row1.addView(headerView,LayoutParams.FILL_PARENT);

		MyTextView team1View = new MyTextView(context,i);
		team1View.setText(team1);
		team1View.setTextColor(Color.BLACK);
		team1View.setTextSize(15);
		
		// One 200-pixel-wide parameter set is shared by both team views, so the two score columns
		// line up.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200,LayoutParams.WRAP_CONTENT);

		team1View.setLayoutParams(param);

		MyTextView score1View = new MyTextView(context,i);
		score1View.setText(score1);
		score1View.setTextColor(Color.BLACK);
		score1View.setTextSize(15);

		row2.addView(team1View,LayoutParams.FILL_PARENT);
		row2.addView(score1View,LayoutParams.FILL_PARENT);

		MyTextView team2View = new MyTextView(context,i);
		team2View.setText(team2);
		team2View.setTextColor(Color.BLACK);
		team2View.setTextSize(15);

		team2View.setLayoutParams(param);
		MyTextView score2View = new MyTextView(context,i);
		score2View.setText(score2);
		score2View.setTextColor(Color.BLACK);
		score2View.setTextSize(15);

		row3.addView(team2View,LayoutParams.FILL_PARENT);
		row3.addView(score2View,LayoutParams.FILL_PARENT);

		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);
		addView(row1, LayoutParams.FILL_PARENT);
		addView(row2, LayoutParams.FILL_PARENT);
		addView(row3, LayoutParams.FILL_PARENT);
		addView(im, LayoutParams.FILL_PARENT);
	}  

	@Override
	public void setOnClickListener(View.OnClickListener l){
		headerView.setOnClickListener(l);
	}

	/**
	 * Worked example: "Wolves 3  Bears 2 (Final)" gives header "Final". With no " at " found, it
	 * splits on the double space into "Wolves 3" and "Bears 2 ", which gives team1 "Wolves",
	 * score1 "3", team2 "Bears" and score2 "2". "Wolves at Bears (Preview)" gives header
	 * "Preview", team1 "Wolves", team2 "Bears", and leaves both scores empty.
	 */
	private void populate(String string) {

		String temp = string;

		// Splits the title into header (text in parentheses), teams and scores

		int indexOfOpenParen = string.indexOf("(");
		if(indexOfOpenParen != -1){
			int indexOfCloseParen = string.indexOf(")", indexOfOpenParen);
			if(indexOfCloseParen != -1){
				header = temp.substring(indexOfOpenParen+1, indexOfCloseParen);
				// The header is cut off only when both parentheses are found. Otherwise temp keeps
				// the whole title, including any lone parenthesis.
				temp = temp.substring(0, indexOfOpenParen);
			}
		}

		// The word at, before any parenthesis, marks a game not yet started.
		int indexOfAt = temp.split("\\(", 2)[0].indexOf(" at ");
		if(indexOfAt != -1){
			team1 = temp.substring(0, indexOfAt).trim();
			team2 = temp.substring(indexOfAt+4).trim();
		} else{ // For current scores

			// Two or more spaces separate the two halves, or else the first space after a score;
			// the last single space in each half splits team from score.
			String[] result = temp.split("[ ]+ ",2);
			if(result.length < 2)
				result = temp.split("(?<=\\d) ",2);
			result[0] = result[0].trim();

			int indexOfLastSpace = result[0].trim().lastIndexOf(" ");
			if(indexOfLastSpace != -1){
				score1 = result[0].substring(indexOfLastSpace+1).trim();
				team1 = result[0].substring(0,indexOfLastSpace).trim();
			}
			// lastIndexOf is taken on the trimmed text but applied to the untrimmed part. This
			// gives the same result only while the part has no leading spaces.
			indexOfLastSpace = result[1].trim().lastIndexOf(" ");
			if(indexOfLastSpace != -1){
				score2 = result[1].substring(indexOfLastSpace+1).trim();
				team2 = result[1].substring(0,indexOfLastSpace).trim();
			}


		}

	}

}

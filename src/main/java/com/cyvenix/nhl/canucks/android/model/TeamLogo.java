/*
 * Loads team logo images from the app's assets and keeps them in a static table keyed by the
 * requested team name. getLogo checks the table first. Otherwise getFileName finds an asset name
 * that contains the team name, and getDrawable decodes that asset. When no file matches or an
 * IOException occurs, the result is null and is not cached, so the next call tries again.
 */
package com.cyvenix.nhl.canucks.android.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class TeamLogo {
	private static String[] logoFileName = {"atlanta_hawks.gif",
		"Boston_Celtics.gif","Charlotte Bobcats.gif",
		"Chicago Bulls.gif","Cleveland Cavaliers.gif",
		"Dallas Mavericks.gif","Denver Nuggets.gif",
		"Detroit Pistons.gif","Golden State Warriors.gif",
		"Houston Rockets.gif","Indiana Pacers.gif",
		"Los Angeles Clippers.gif","Los Angeles Lakers.gif",
		"Memphis Grizzlies.gif","Miami Heat.gif",
		"Milwaukee Bucks.gif","Minnesota Timberwolves.gif",
		"New Jersey Nets.gif","New Orleans Hornets.gif",
		"New York Knicksbockers.gif","Oklahoma City Thunder.gif",
		"Orlando Magic.gif","Philadelphia 76ers.gif",
		"Phoenix Suns.gif","Portland Trailblazers.gif",
		"Sacramento Kings.gif","San Antonio Spurs.gif",
		"Toronto Raptors.gif","Utah Jazz.gif",
		"Washington Wizards.gif",};
	
	/**
	 * Keyed by the exact string passed to getLogo, so "Heat" and "heat" are cached separately even
	 * though both resolve to the same file. A null name throws NullPointerException, because
	 * Hashtable rejects null keys.
	 */
	private static Hashtable<String, Drawable> logos = new Hashtable<String, Drawable>();
	
	public static Drawable getLogo(String teamName, Context context) {
		Drawable temp;
		
		try {
			if(logos.containsKey(teamName)) {
				temp = logos.get(teamName);
			}else {
				temp = getDrawable(teamName, context);
				if(temp != null) logos.put(teamName, temp);
			}
		}catch(IOException e) {
			temp = null;
		}
		
		return temp;
	}
	
	private static Drawable getDrawable(String teamName, Context context) throws IOException {
		String fileName = getFileName(teamName);
		
		if(fileName!=null) {
			InputStream in = context.getResources().getAssets().open(fileName);
			try {
				return Drawable.createFromStream(in, fileName);
			}finally {
				// Closed in finally so the asset stream is released whether decoding returns or
				// throws.
				in.close();
			}
		}else {
			return null;
		}
	}
	
	private static String getFileName(String teamName) {
		String path=null;
		
		
		// The first entry that contains the name, ignoring case, wins, so array order matters:
		// "los angeles" picks the Clippers file before the Lakers one.
		for (String fileName : logoFileName) {
			if(fileName.trim().toLowerCase().indexOf(teamName.toLowerCase()) !=-1) {
				path = fileName;
				break;
			}
		}
		
		return path;
	}
}

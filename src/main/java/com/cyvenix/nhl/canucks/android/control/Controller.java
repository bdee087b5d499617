/*
 * Loads the game schedule from a bundled CSV resource and fetches three RSS feeds, caching each
 * result in the static Model so that later calls skip the work. Each loader first calls its Model
 * getter. A non-null value counts as cached and returns true at once, while null starts a load
 * whose result goes through the matching Model setter. Model feed getters return null once a feed
 * is more than ten minutes old, so a later call fetches it again. A failed load is printed and
 * returns false, and the Model value stays as it was.
 */
package com.cyvenix.nhl.canucks.android.control;

import android.content.Context;

import com.cyvenix.nhl.canucks.android.ListScreen;
import com.csvreader.CsvReader;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler.Item;
import com.cyvenix.nhl.canucks.android.parser.RSSHandler.RssFeed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class Controller {
	/**
	 * Created eagerly when the class loads, and the private constructor leaves getInstance as the
	 * only way to reach it.
	 */
	private static Controller controller = new Controller();

	private Controller() {
	}

	public static Controller getInstance() {
		return controller;
	}

	/**
	 * Returns true when a schedule is already cached or the CSV was read to the end. Each record
	 * gives column 0 to date, 1 to time, 2 to match and 3 to venue.
	 */
	public boolean getSchedule(Context context) {
		boolean outcome = false;
		if (Model.getSchedules() == null) {
			try {
				CsvReader reader = new CsvReader(new InputStreamReader(getClass().getResourceAsStream(Model.csvfile)));

				Vector<Schedule> scheduleList = new Vector<Schedule>();

				while (reader.readRecord()) {
					Schedule schedule = new Schedule();
					schedule.setDate(reader.get(0));
					schedule.setTime(reader.get(1));
					schedule.setMatch(reader.get(2));
					schedule.setVenue(reader.get(3));
					scheduleList.add(schedule);
				}

				reader.close();
				// Stored only after the whole file is read, so an IOException partway through
				// leaves the Model schedule null and the next call starts over.
				Model.setSchedules(scheduleList);

				outcome = true;

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			outcome = true;
		}

		return outcome;
	}
	
	public boolean getNewsFeed(Context ctx) {

	    boolean outcome = false;
	    
	    if(Model.getRssFeedForNews()==null) {
	    	try {
	            final RSSHandler rh = new RSSHandler(Model.NEWS_FEED_URL);
	            
	            rh.parse();
	            
	            Model.setRssFeedForNews(rh.getFeed());
	            
	            outcome = true;
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }else {
	        outcome = true;
	    }
	    
	    return outcome;
	}
	
	public boolean getTwitterFeed(Context ctx) {

	    boolean outcome = false;
	    
	    if(Model.getRssFeedTwitter()==null) {
	    	try {
	            final RSSHandler rh = new RSSHandler(Model.CANUCKS_TWITTER_RSS_FEED_URL);
	            
	            rh.parse();
	            
	            Model.setRssFeedTwitter(rh.getFeed());
	            
	            outcome = true;
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }else {
	        outcome = true;
	    }
	    
	    return outcome;
	}
	
	public boolean getScore(ListScreen listScreen) {

	    boolean outcome = false;
	    
	    if(Model.getScoreFeed()==null) {
	    	try {
	            final RSSHandler rh = new RSSHandler(Model.NHL_SCORE_RSS_FEED_URL);
	            
	            rh.parse();
	            
	            // Only the score feed is reordered before caching, so Model holds it in live-first
	            // order.
	            Model.setRssFeedScore(sortFeed(rh.getFeed()));
	            
	            outcome = true;
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }else {
	        outcome = true;
	    }
	    
	    return outcome;
	}
	
	// Puts items whose link mentions "live" ahead of all other items
	private RssFeed sortFeed(RssFeed feed) {
		RssFeed live=new RssFeed();
		RssFeed other=new RssFeed();
		
		// Items keep their relative order within each group, and the match ignores case: links a,
		// x-LIVE, b come out as x-LIVE, a, b.
		for(int i=0; i<feed.getItems().size(); i++) {
			Item item = feed.getItems().get(i);
			if((item.link.toLowerCase()).contains("live")) {
				live.addItem(item);
			}else {
				other.addItem(item);
			}
		}
		
		RssFeed finalList = new RssFeed();
		
		if(live.getItems()!=null) {
			for(int i=0; i<live.getItems().size(); i++) {
				finalList.addItem(live.getItems().get(i));
			}
		}
		
		if(other.getItems()!=null) {
			for(int i=0; i<other.getItems().size(); i++) {
				finalList.addItem(other.getItems().get(i));
			}	
		
			return finalList;
		}else {
			return finalList;
		}
	}
}

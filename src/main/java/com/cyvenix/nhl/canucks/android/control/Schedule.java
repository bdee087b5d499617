/*
 * Holds one schedule row as strings, and each time the match text is set it splits that text into
 * two Team objects.
 */
package com.cyvenix.nhl.canucks.android.control;

public class Schedule {
	private String date;
	private String time;
	private String venue;
	private String match;
	private Team one;
	private Team two;

	public Schedule() {

	}
	
	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
		// Both teams are rebuilt on every setMatch, so they always follow the latest match text.
		splitTeam(match);
	}

	// Team one is the visiting team and team two the host
	private void splitTeam(String match2) {
		String s=match2.trim();
		boolean isHost=false;
		int splitPoint=0;
		String splitString="vs";
		// "vs." is checked before "@", and only the lowercase copy is searched, so names keep
		// their case. "Vancouver vs. Calgary" gives one Calgary and two Vancouver, while
		// "Vancouver @ Calgary" gives one Vancouver and two Calgary.
		if(s.toLowerCase().indexOf("vs.")!=-1)
		{
			isHost=true;
			splitPoint=s.toLowerCase().indexOf("vs.");
			splitString="vs.";
		}
		else if(s.toLowerCase().indexOf("@")!=-1)
		{
			isHost=false;
			splitPoint=s.toLowerCase().indexOf("@");
			splitString="@";
		}	
		String teamone=s.substring(0, splitPoint).trim();
		String teamtwo=s.substring(splitPoint + splitString.length()).trim();
		one=new Team();
		two=new Team();
		if(isHost)
		{
			one.setName(teamtwo);
			two.setName(teamone);
		}		
		else
		{
			one.setName(teamone);
			two.setName(teamtwo);
		}			
			
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public Schedule(Team one, Team two) {
		this.one = one;
		this.two = two;
	}

	public Team getOne() {
		return one;
	}

	public Team getTwo() {
		return two;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

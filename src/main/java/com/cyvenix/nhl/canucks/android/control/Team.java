/*
 * Holds one team name and nothing else; it stays null until setName is called.
 */
package com.cyvenix.nhl.canucks.android.control;

/**
 * One side of a scheduled game, as Schedule splits it from the match text.
 */
public class Team {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

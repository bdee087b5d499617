/*
 * Tests the schedule list built from the app's bundled games, and how Schedule splits a match text
 * into two teams.
 */
package com.cyvenix.nhl.canucks.android;

import static org.junit.Assert.assertEquals;

import com.cyvenix.nhl.canucks.android.control.Model;
import com.cyvenix.nhl.canucks.android.control.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	@Test
	public void scheduleListShowsEachBundledGame() {
		// Clearing the cached schedules makes the list load them again.
		Model.setSchedules(null);
		Phone phone = new Phone().launch(Home.class).tap(R.id.schedule).await();
		assertEquals(2, Model.getListType());
		assertEquals("Canucks vs. Flames\nSat Oct 10\n7:00 PM\nRogers Arena\n"
				+ "Canucks @ Oilers\nTue Oct 13\n7:30 PM\nRogers Place\n"
				+ "Canucks vs. Kings\nThu Oct 15\n7:00 PM\nRogers Arena\n"
				+ "Canucks @ Maple Leafs\nSat Oct 17\n4:00 PM\nScotiabank Arena\n", phone.texts());
	}

	@Test
	public void matchSplitsIntoVisitorAndHost() {
		Schedule host = new Schedule();
		// With vs. the teams are swapped, so getOne is the second name. With @ they keep their
		// order, and surrounding spaces are trimmed.
		host.setMatch("Flames vs. Canucks");
		assertEquals("Canucks", host.getOne().getName());
		assertEquals("Flames", host.getTwo().getName());

		Schedule visitor = new Schedule();
		visitor.setMatch(" Canucks @ Oilers ");
		assertEquals("Canucks", visitor.getOne().getName());
		assertEquals("Oilers", visitor.getTwo().getName());
	}
}

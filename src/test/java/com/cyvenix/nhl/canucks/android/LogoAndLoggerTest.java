/*
 * Checks TeamLogo's asset lookup and cache, and the frame that Logger prints around a message.
 */
package com.cyvenix.nhl.canucks.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyvenix.nhl.canucks.android.control.Logger;
import com.cyvenix.nhl.canucks.android.model.TeamLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class LogoAndLoggerTest {

	/**
	 * Logos are compared by their top-left pixel, since two loads of one asset are distinct
	 * objects.
	 */
	private static int colour(Drawable logo) {
		return ((BitmapDrawable) logo).getBitmap().getPixel(0, 0);
	}

	@Test
	public void logoIsFirstAssetContainingNameCachedByName() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Drawable lakers = TeamLogo.getLogo("lakers", context);
		assertSame(lakers, TeamLogo.getLogo("lakers", context));
		Drawable clippers = Drawable.createFromStream(context.getAssets().open("Los Angeles Clippers.gif"), null);
		// A partial name must load the same image as the asset whose file name contains it, and a
		// different one from lakers, so lookup is by containment rather than equality.
		assertEquals(colour(clippers), colour(TeamLogo.getLogo("Los Angeles", context)));
		assertNotEquals(colour(clippers), colour(lakers));
		// A name with no matching asset gives null, and asking a second time must still give null.
		assertNull(TeamLogo.getLogo("Canucks", context));
		assertNull(TeamLogo.getLogo("Canucks", context));
	}

	@Test
	public void loggerPrintsFramedMessage() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped so the framed output can be captured, and restored in finally even
		// if the call throws.
		System.setOut(new PrintStream(out, true));
		try {
			Logger.printMessage("Game loaded", Logger.DEBUG);
		} finally {
			System.setOut(console);
		}
		String frame = "\n-----------------------------\n\n";
		assertEquals(frame + "Game loaded\n" + frame, out.toString());
	}
}

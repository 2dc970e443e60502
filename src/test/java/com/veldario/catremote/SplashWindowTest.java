/*
 * Checks the splash screen that app.js builds. It reads the window tree that is logged when the
 * window opens, and the layout that initSplashWindow picks for each device type, read back from
 * the view properties in script. It also checks that the compiled splashWindow class's main runs
 * its script again in the running app's scope.
 */
package com.veldario.catremote;

import static com.veldario.catremote.CatRemoteStart.eval;
import static com.veldario.catremote.CatRemoteStart.messages;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.veldario.catremote.js.splashWindow;

@RunWith(RobolectricTestRunner.class)
public class SplashWindowTest
{
	/** Window size, image path and size, label bottom, width and font size, bar bottom and width. */
	private static final String LAYOUT = "var w = splashWindow.properties, c = splashWindow.children;"
		+ "[w.width, w.height, c.get(0).properties.image, c.get(0).properties.width, c.get(0).properties.height,"
		+ " c.get(1).properties.bottom, c.get(1).properties.width, c.get(1).properties.font.fontSize,"
		+ " c.get(2).properties.bottom, c.get(2).properties.width].map(String).join(' ')";

	@Test
	public void startOpensTheSplashWindowForAnAndroidPhone() throws Exception {
		CatRemoteStart.launch();

		// Each view prints as its type, its properties as JSON and then its children in the order
		// they were added.
		assertEquals(List.of("open Window {\"title\":\"Splash Window\",\"backgroundColor\":\"transparent\",\"width\":320,"
			+ "\"height\":470,\"orientationModes\":[1,9]} [ImageView {\"image\":\"images/splash_android.png\"}, "
			+ "Label {\"text\":\"Start downloading data\",\"color\":\"white\",\"bottom\":60,\"font\":{\"fontSize\":12},"
			+ "\"height\":\"auto\",\"width\":260,\"textAlign\":\"left\",\"visible\":true}, "
			+ "ProgressBar {\"width\":260,\"min\":0,\"max\":1,\"value\":0,\"color\":\"white\",\"message\":\"\","
			+ "\"bottom\":40,\"visible\":true}]"), messages("TiUI"));
		// The video window keeps only its orientation options and has no children.
		assertEquals("{\"orientationModes\":[1,9]} true",
			eval("JSON.stringify(splashVideoWindow.properties) + ' ' + splashVideoWindow.children.isEmpty()"));
	}

	@Test
	public void initSplashWindowLaysOutEachDeviceType() throws Exception {
		CatRemoteStart.launch();

		// For an iPad the layout overrides myDevice with 768x1024.
		eval("initSplashWindow(enums.DeviceType.iPad)");
		assertEquals("768x1024", eval("myDevice.displayWidth + 'x' + myDevice.displayHeight"));
		assertEquals("768 1024 images/splash_ipad.png 768 1024 150 600 24 120 600", eval(LAYOUT));

		// Resets myDevice to a phone size so that the window size read back comes from this call.
		eval("myDevice = {displayWidth: 320, displayHeight: 480}; initSplashWindow(enums.DeviceType.iPhone)");
		assertEquals("320 480 images/splash_iphone.png 320 480 70 280 14 50 280", eval(LAYOUT));

		eval("initSplashWindow(enums.DeviceType.androidTablet)");
		// The Android tablet branch sets no image width or height, so String turns them into
		// "undefined".
		assertEquals("320 480 images/splash_android_tablet.png undefined undefined 130 500 20 100 500", eval(LAYOUT));

		eval("initSplashWindow()");
		// With no device type, the window keeps the myDevice size and its children get none of the
		// layout properties.
		assertEquals("320 480 undefined undefined undefined undefined undefined undefined undefined undefined", eval(LAYOUT));
	}

	@Test
	public void compiledScriptMainDefinesItsFunctionsInTheRunningApp() throws Exception {
		CatRemoteStart.launch();
		// Clears both globals first, so the check below holds only if main defines them again.
		eval("initSplashWindow = SP_initialSponsorVideoWindow = null");

		// The check below passes only if main runs its script in the launched app's scope.
		splashWindow.main(new String[0]);
		assertEquals("function function", eval("typeof initSplashWindow + ' ' + typeof SP_initialSponsorVideoWindow"));
	}
}

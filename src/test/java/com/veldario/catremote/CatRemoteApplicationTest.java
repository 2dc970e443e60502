/*
 * Launches the app as Android would and checks what it reports in the Android log captured by
 * ShadowLog and in its script scope: that the manifest's application and launcher activity start
 * with the production deploy type; that the ad view reports "ad not received" until an adReceived
 * event fires; and that require hands back the one booted ad module, or null for an unknown id.
 */
package com.veldario.catremote;

import static com.veldario.catremote.CatRemoteStart.eval;
import static com.veldario.catremote.CatRemoteStart.messages;
import static com.veldario.catremote.CatRemoteStart.unwrap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.os.Looper;
import ti.admob.AdmobModule;

@RunWith(RobolectricTestRunner.class)
public class CatRemoteApplicationTest
{
	@Test
	public void launcherStartsTheAppFromItsManifest() throws Exception {
		Activity activity = CatRemoteStart.launch();

		// The application class comes from the manifest, so this fails if the manifest names
		// another class.
		assertSame(CatRemoteApplication.class, RuntimeEnvironment.getApplication().getClass());
		assertEquals("production", TiApplication.getInstance().getSystemProperties().getString("ti.deploytype", null));
		// The order of these messages is the order of onCreate, postAppInfo and postOnCreate.
		assertEquals(List.of("CatRemoteApplication created", "app info Cat Remote, ti.deploytype production",
			"stylesheet ApplicationStylesheet in place"), messages("TiApplication"));
		// The boot message appears only while the application has no modules yet; its list keeps
		// the order in which bootModules added them.
		assertEquals(List.of("booted modules [Platform, Locale, Media, App, Analytics, JSON, API, UI, Filesystem, Android]",
			"CatRemoteActivity started with the title Cat Remote"), messages("TiRootActivity"));
		assertSame(CatRemoteActivity.class, activity.getClass());
		assertEquals("Cat Remote", activity.getTitle());
	}

	@Test
	public void adBannerReportsNoAdUntilOneIsReceived() throws Exception {
		CatRemoteStart.launch();
		// createView posts adNotReceived to the main looper, and launch idles the looper, so the
		// script's listener has already run by now.
		assertEquals(List.of("ad not received"), messages("TiAPI"));
		assertEquals("{\"publisherId\":\"YOUR_ADMOB_PUBLISHER_ID\",\"testing\":false,\"top\":0,\"adBackgroundColor\":\"FF8855\","
			+ "\"backgroundColorTop\":\"738000\",\"borderColor\":\"#000000\",\"textColor\":\"#000000\",\"urlColor\":\"#00FF00\","
			+ "\"linkColor\":\"#0000FF\"}", eval("JSON.stringify(adMobView.properties)"));

		TiViewProxy adView = (TiViewProxy) unwrap(eval("adMobView"));
		// fireEvent calls each adReceived listener at once, through the running TiContext.
		adView.fireEvent(((AdmobModule) unwrap(eval("Admob"))).AD_RECEIVED);
		// Runs anything still queued on the main looper before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("ad not received", "ad received"), messages("TiAPI"));
	}

	@Test
	public void requireBuildsTheAdModuleOnceAndNothingForAnUnknownId() throws Exception {
		CatRemoteStart.launch();
		TiApplication app = TiApplication.getInstance();
		AdmobModule admob = (AdmobModule) unwrap(eval("Admob"));

		// requireModule finds no booted module with this id, so it returns null.
		assertNull(app.requireModule(app.getTiContext(), new KrollModuleInfo("unknown", "ti.unknown", "", "1.0", "", "", "", "")));
		// require('ti.admob') below wraps the module in a new script object, so the Java objects
		// are compared after unwrapping.
		assertNull(eval("require('ti.unknown')"));
		// A null kept in modules would break every later lookup.
		assertSame(admob, unwrap(eval("require('ti.admob')")));
	}
}

/*
 * Stand-in for the runtime's TiRootActivity (outside code that no registry serves): makes the
 * script context, has the application boot its modules once, applies the app info and runs app.js.
 */
package org.appcelerator.titanium;

import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class TiRootActivity extends Activity
{
	private static final String LCAT = "TiRootActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		TiContext tiContext = new TiContext(this);
		if (app.modules.isEmpty()) {
			app.bootModules(tiContext);
			Log.i(LCAT, "booted modules " + app.modules.stream().map(KrollModule::getId).collect(Collectors.toList()));
		}
		tiContext.bindModules(app.modules);
		app.tiContext = tiContext;

		setTitle(app.appInfo.getName());
		if (app.appInfo.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (app.appInfo.isNavBarHidden()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		Log.i(LCAT, getClass().getSimpleName() + " started with the title " + getTitle());
		tiContext.include("app.js");
	}
}

/*
 * Stand-in for the runtime's TiApplication (outside code that no registry serves): the Android
 * application that holds the app info, the stylesheet, the system properties and the booted modules.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static final String LCAT = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final List<KrollModule> modules = new ArrayList<KrollModule>();
	private TiProperties systemProperties;
	TiContext tiContext;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this);
		Log.i(LCAT, getClass().getSimpleName() + " created");
	}

	protected void postAppInfo() {
		Log.i(LCAT, "app info " + appInfo.getName() + ", ti.deploytype " + systemProperties.getString("ti.deploytype", null));
	}

	protected void postOnCreate() {
		Log.i(LCAT, "stylesheet " + stylesheet.getClass().getSimpleName() + " in place");
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	protected abstract void bootModules(TiContext tiContext);

	/**
	 * Hands back the booted module with the info's id, else null.
	 */
	public KrollModule requireModule(TiContext tiContext, KrollModuleInfo info) {
		for (KrollModule module : modules) {
			if (module.getId().equals(info.getId())) {
				return module;
			}
		}
		return null;
	}

	/**
	 * The context of the running root activity, where the app's scripts run.
	 */
	public TiContext getTiContext() {
		return tiContext;
	}
}

/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo; each getter
 * returns a constant, and construction also writes the deploy type into the application's system
 * properties.
 */
package com.veldario.catremote;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class CatRemoteAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	public CatRemoteAppInfo(TiApplication app) {
		// Runs once per instance, so creating this object in CatRemoteApplication.onCreate sets
		// the deploy type before postAppInfo is called there.
		app.getSystemProperties().setString("ti.deploytype", "production");
	}
	
	// Interface Methods
	public String getId() {
			return "com.veldario.catremote";
	}

	public String getName() {
		return "Cat Remote";
	}

	public String getVersion() {
		return "1.0";
	}

	public String getPublisher() {
		return "Example Publisher";
	}

	public String getUrl() {
		return "http://";
	}

	public String getCopyright() {
		return "Example Publisher";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}
	
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
	
	@Override
	public boolean isNavBarHidden() {
		return false;
	}
}

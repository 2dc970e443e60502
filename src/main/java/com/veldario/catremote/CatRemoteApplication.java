/*
 * Starts the Titanium application: onCreate installs the app info and stylesheet between framework
 * callbacks, bootModules registers the built-in modules plus the admob module's descriptor, and
 * requireModule builds the admob module on demand when the superclass does not resolve it.
 */
package com.veldario.catremote;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import ti.admob.AdmobModule;
import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;

public final class CatRemoteApplication extends TiApplication {

	@Override
	public void onCreate() {
		// The superclass setup runs first, appInfo is assigned before postAppInfo is called, and
		// postOnCreate comes last, after the stylesheet is set.
		super.onCreate();
		
		appInfo = new CatRemoteAppInfo(this);
		postAppInfo();
		
		stylesheet = new ApplicationStylesheet();
		
		postOnCreate();
	}
	
	@Override
	protected void bootModules(TiContext tiContext) {
		modules.add(new PlatformModule(tiContext));
		modules.add(new LocaleModule(tiContext));
		modules.add(new MediaModule(tiContext));
		modules.add(new AppModule(tiContext));
		modules.add(new AnalyticsModule(tiContext));
		modules.add(new JSONModule(tiContext));
		modules.add(new APIModule(tiContext));
		modules.add(new UIModule(tiContext));
		modules.add(new FilesystemModule(tiContext));
		modules.add(new AndroidModule(tiContext));
		// Only the descriptor is registered here; no AdmobModule instance exists until
		// requireModule creates one.
		KrollModule.addModuleInfo(new KrollModuleInfo("admob", "ti.admob", "34c65ff0-30c1-4d21-8778-a77a6bbcf639", "1.0", "Titanium Admob module for Android", "Jane Doe", "Apache 2.0", "Copyright (c) 2011 by Example Modules"));
	}
	
	@Override
	public KrollModule requireModule (TiContext ctx, KrollModuleInfo info){
		KrollModule km = super.requireModule(ctx, info);
		// Fallback for ids the superclass returns null for: only "ti.admob" gets a new module,
		// which is added to modules; any other id stays null and is returned as is.
		if(km == null){
			if ("ti.admob".equals(info.getId())){
				km = new AdmobModule(ctx);
			}
				
			if(km != null){
				modules.add(km);
			}
		}
		return km;
	}
}

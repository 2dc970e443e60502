/*
 * Stand-in for the runtime's built-in APIModule (outside code that no registry serves): Ti.API,
 * whose info writes to the Android log.
 */
package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.util.Log;

public class APIModule extends KrollModule
{
	private static final String LCAT = "TiAPI";

	public APIModule(TiContext tiContext) {
		super(tiContext, "API");
	}

	public void info(String message) {
		Log.i(LCAT, message);
	}
}

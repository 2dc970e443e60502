/*
 * Stand-in for the runtime's built-in AndroidModule (outside code that no registry serves): booted as Ti.Android,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AndroidModule extends KrollModule
{
	public AndroidModule(TiContext tiContext) {
		super(tiContext, "Android");
	}
}

/*
 * Stand-in for the runtime's built-in AppModule (outside code that no registry serves): booted as Ti.App,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AppModule extends KrollModule
{
	public AppModule(TiContext tiContext) {
		super(tiContext, "App");
	}
}

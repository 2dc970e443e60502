/*
 * Stand-in for the runtime's built-in AnalyticsModule (outside code that no registry serves): booted as Ti.Analytics,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AnalyticsModule extends KrollModule
{
	public AnalyticsModule(TiContext tiContext) {
		super(tiContext, "Analytics");
	}
}

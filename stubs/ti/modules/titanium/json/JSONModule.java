/*
 * Stand-in for the runtime's built-in JSONModule (outside code that no registry serves): booted as Ti.JSON,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule
{
	public JSONModule(TiContext tiContext) {
		super(tiContext, "JSON");
	}
}

/*
 * Stand-in for the runtime's built-in LocaleModule (outside code that no registry serves): booted as Ti.Locale,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule
{
	public LocaleModule(TiContext tiContext) {
		super(tiContext, "Locale");
	}
}

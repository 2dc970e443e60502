/*
 * Stand-in for the runtime's built-in MediaModule (outside code that no registry serves): booted as Ti.Media,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule
{
	public MediaModule(TiContext tiContext) {
		super(tiContext, "Media");
	}
}

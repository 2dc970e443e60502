/*
 * Stand-in for the runtime's built-in FilesystemModule (outside code that no registry serves): booted as Ti.Filesystem,
 * with nothing that the app's scripts call.
 */
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class FilesystemModule extends KrollModule
{
	public FilesystemModule(TiContext tiContext) {
		super(tiContext, "Filesystem");
	}
}

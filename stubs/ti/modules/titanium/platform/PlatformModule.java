/*
 * Stand-in for the runtime's built-in PlatformModule (outside code that no registry serves):
 * Ti.Platform, with the OS name and the display size from Android's display metrics.
 */
package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class PlatformModule extends KrollModule
{
	public final String osname = "android";
	public final DisplayCaps displayCaps = new DisplayCaps(Resources.getSystem().getDisplayMetrics());

	public PlatformModule(TiContext tiContext) {
		super(tiContext, "Platform");
	}

	public static final class DisplayCaps
	{
		public final int platformWidth;
		public final int platformHeight;

		DisplayCaps(DisplayMetrics metrics) {
			platformWidth = metrics.widthPixels;
			platformHeight = metrics.heightPixels;
		}
	}
}

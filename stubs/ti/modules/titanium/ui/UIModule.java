/*
 * Stand-in for the runtime's built-in UIModule (outside code that no registry serves): Ti.UI, whose
 * views are proxies that keep their properties, and Android's portrait orientations.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.mozilla.javascript.Scriptable;

import android.content.pm.ActivityInfo;

public class UIModule extends KrollModule
{
	public final int PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	public final int UPSIDE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

	public UIModule(TiContext tiContext) {
		super(tiContext, "UI");
	}

	public TiViewProxy createWindow(Scriptable options) {
		return new TiViewProxy(tiContext, "Window", options);
	}

	public TiViewProxy createImageView(Scriptable options) {
		return new TiViewProxy(tiContext, "ImageView", options);
	}

	public TiViewProxy createLabel(Scriptable options) {
		return new TiViewProxy(tiContext, "Label", options);
	}

	public TiViewProxy createProgressBar(Scriptable options) {
		return new TiViewProxy(tiContext, "ProgressBar", options);
	}
}

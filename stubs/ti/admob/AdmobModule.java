/*
 * Stand-in for the ti.admob ad module (an ad service, not rebuilt here): it serves no ads. Its views
 * keep the options they were made with and, as no ad network exists here, report AD_NOT_RECEIVED.
 */
package ti.admob;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.mozilla.javascript.Scriptable;

import android.os.Handler;
import android.os.Looper;

public class AdmobModule extends KrollModule
{
	public final String AD_RECEIVED = "adReceived";
	public final String AD_NOT_RECEIVED = "adNotReceived";

	public AdmobModule(TiContext tiContext) {
		super(tiContext, "ti.admob");
	}

	public TiViewProxy createView(Scriptable options) {
		TiViewProxy view = new TiViewProxy(tiContext, "AdView", options);
		// Reported later on the main looper, once the script has added its listeners.
		new Handler(Looper.getMainLooper()).post(() -> view.fireEvent(AD_NOT_RECEIVED));
		return view;
	}
}

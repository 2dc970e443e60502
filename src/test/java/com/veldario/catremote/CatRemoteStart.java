package com.veldario.catremote;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Wrapper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/**
 * Starts the app as Android does: the host has created the application from the manifest; this asks
 * the PackageManager for the launch intent, starts that activity and runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CatRemoteStart
{
	static Activity launch() throws ClassNotFoundException {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Runs source in the running app's script scope.
	 */
	static Object eval(String source) {
		Context cx = Context.enter();
		try {
			return cx.evaluateString(CatRemoteApplication.getInstance().getTiContext().getScope(), source, "eval", 1, null);
		} finally {
			Context.exit();
		}
	}

	/**
	 * The Java object behind a script value that wraps one.
	 */
	static Object unwrap(Object value) {
		return ((Wrapper) value).unwrap();
	}

	static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void start() throws ClassNotFoundException {
		launch();
	}
}

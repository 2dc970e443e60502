/*
 * Stand-in for the runtime's TiContext (outside code that no registry serves): the one Rhino scope,
 * run in interpreted mode as on a device, that the app's scripts share. Ti and Titanium name the
 * same object, which carries the booted modules and include; require is a global.
 */
package org.appcelerator.titanium;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import android.app.Activity;

public class TiContext
{
	private final Activity activity;
	private final ScriptableObject scope;
	private final Scriptable ti;

	public TiContext(Activity activity) {
		this.activity = activity;
		Context cx = enter();
		try {
			scope = cx.initStandardObjects();
			ti = cx.newObject(scope);
			ti.put("include", ti, new LambdaFunction(scope, "include", 1, (c, s, thisObj, args) -> {
				for (Object file : args) {
					include(Context.toString(file));
				}
				return Undefined.instance;
			}));
			scope.put("Ti", scope, ti);
			scope.put("Titanium", scope, ti);
			scope.put("require", scope, new LambdaFunction(scope, "require", 1,
				(c, s, thisObj, args) -> require(Context.toString(args[0]))));
		} finally {
			Context.exit();
		}
	}

	private static Context enter() {
		Context cx = Context.enter();
		cx.setInterpretedMode(true);
		return cx;
	}

	void bindModules(List<KrollModule> modules) {
		for (KrollModule module : modules) {
			ti.put(module.getId(), ti, wrap(module));
		}
	}

	private Object wrap(KrollModule module) {
		return new NativeJavaObject(scope, module, module.getClass());
	}

	public Scriptable getScope() {
		return scope;
	}

	/**
	 * Runs a script file in this scope: x.js is the compiled class APP_ID.js.x where there is one,
	 * else the script's source under Resources/ in the app's assets.
	 */
	public Object include(String file) {
		Context cx = enter();
		try {
			Script script;
			try {
				String name = activity.getPackageName() + ".js." + file.substring(0, file.length() - ".js".length());
				script = (Script) Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				try (Reader source = new InputStreamReader(activity.getAssets().open("Resources/" + file), StandardCharsets.UTF_8)) {
					script = cx.compileReader(source, file, 1, null);
				}
			}
			return script.exec(cx, scope);
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("cannot load " + file, e);
		} finally {
			Context.exit();
		}
	}

	public Object run(Script script) {
		Context cx = enter();
		try {
			return script.exec(cx, scope);
		} finally {
			Context.exit();
		}
	}

	public Object call(Function function, Object... args) {
		Context cx = enter();
		try {
			return function.call(cx, scope, scope, args);
		} finally {
			Context.exit();
		}
	}

	/**
	 * The module registered under id, as the running application's requireModule gives it, else null.
	 */
	private Object require(String id) {
		KrollModuleInfo info = KrollModule.getModuleInfo(id);
		KrollModule module = info == null ? null : ((TiApplication) activity.getApplication()).requireModule(this, info);
		return module == null ? null : wrap(module);
	}
}

/*
 * Stand-in for the runtime's view proxies (outside code that no registry serves): nothing renders
 * here, so a view keeps the properties it was made with, its children in order and its event
 * listeners, and opening a window logs it.
 */
package org.appcelerator.titanium.proxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;

import android.util.Log;

public class TiViewProxy
{
	private static final String LCAT = "TiUI";

	private final TiContext tiContext;
	private final String type;
	public final Scriptable properties;
	public final List<TiViewProxy> children = new ArrayList<TiViewProxy>();
	private final Map<String, List<Function>> listeners = new HashMap<String, List<Function>>();

	public TiViewProxy(TiContext tiContext, String type, Scriptable properties) {
		this.tiContext = tiContext;
		this.type = type;
		this.properties = properties;
	}

	public void add(TiViewProxy child) {
		children.add(child);
	}

	public void open() {
		Log.i(LCAT, "open " + this);
	}

	public void addEventListener(String name, Function listener) {
		listeners.computeIfAbsent(name, key -> new ArrayList<Function>()).add(listener);
	}

	public void fireEvent(String name) {
		for (Function listener : listeners.getOrDefault(name, List.of())) {
			tiContext.call(listener);
		}
	}

	@Override
	public String toString() {
		Object json = NativeJSON.stringify(Context.getCurrentContext(), tiContext.getScope(), properties, null, null);
		return type + " " + json + (children.isEmpty() ? "" : " " + children);
	}
}

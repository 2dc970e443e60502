/*
 * Stand-in for the runtime's TiScriptRunner (outside code that no registry serves): every compiled
 * script's main runs its script in the running app's context.
 */
package org.appcelerator.titanium;

import org.mozilla.javascript.Script;

public final class TiScriptRunner
{
	public static void main(Script script, String[] args) {
		TiApplication.getInstance().getTiContext().run(script);
	}
}

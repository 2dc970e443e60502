/*
 * Runs a one-statement Rhino script that calls Ti.include("admobView.js") and returns its result.
 * call dispatches like admobView: it enters through doTopCall when no top-level call is active,
 * then runs the script for Id_main.
 */
package com.veldario.catremote.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class includeFiles extends NativeFunction implements Script {
	private int functionId;
        private includeFiles parentScript;
        private Object[] reserved;
        
        static final int Id_main = 0;

	private static Object runScript (includeFiles f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
            ScriptRuntime.initScript(f, thisObj, cx, scope, false);
            // Java evaluates arguments left to right, so lastStoredScriptable reads the receiver
            // Ti stored by getPropFunctionAndThis in the first argument.
            return OptRuntime.call1(
            	ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), 
            	ScriptRuntime.lastStoredScriptable(cx), "admobView.js", cx, scope);
	}

	public includeFiles ()
        {
		functionId = Id_main;
	}

	public static void main (String[] stringArray)
        {
		TiScriptRunner.main(new includeFiles(), stringArray);
	}

	public final Object call (Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
		// Any functionId other than Id_main returns undefined without running anything.
		return !ScriptRuntime.hasTopCall(cx) ?
			ScriptRuntime.doTopCall(this, cx, scope, thisObj, args)
		:
			(functionId == Id_main) ?
				runScript(this, cx, scope, thisObj, args)
			:
				Undefined.instance;
	}

	public final Object exec (Context cx, Scriptable scope)
        {
		// As a Script, the scope serves as both scope and this, with no arguments.
		return call(cx, scope, scope, null);
	}

	public String getFunctionName ()
        {
		return "";
	}

        public int getLanguageVersion ()
        {
		return 0;
	}

        public int getParamAndVarCount ()
        {
		// The script declares no variables, so getParamOrVarName has no index to answer for and
		// returns null.
		return 0;
	}

	public int getParamCount ()
        {
		return 0;
	}

	public boolean getParamOrVarConst (int index)
        {
                return false;
	}

	public String getParamOrVarName (int index)
        {
		return null;
	}
}

/*
 * Runs a Rhino script that loads the ti.admob module, creates an ad view with fixed options and
 * attaches two event listeners, and also acts as those listeners. One class covers three roles
 * chosen by functionId: 0 is the main script, 1 logs "ad received" and 2 logs "ad not received"
 * through Ti.API.info. call dispatches on that id, and handler instances are created inside
 * runScript with the script's scope, which they later use to look up Ti.
 */
package com.veldario.catremote.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class admobView extends NativeFunction implements Script {

	/**
	 * Fixed at construction and read by call, getParamAndVarCount and getParamOrVarName; any id
	 * other than 1 or 2 runs the main script.
	 */
	private int functionId;
        private admobView parentScript;
        private Object[] reserved;
        
        static final int Id_main = 0;

	private static Object runScript (admobView f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
            ScriptRuntime.initScript(f, thisObj, cx, scope, false);
            // Binds the result of require("ti.admob") to Admob; adMobView below is built from
            // Admob.createView, so this must run first.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "Admob"), OptRuntime.callName(new Object[] { "ti.admob" }, "require", cx, scope), cx, scope, "Admob");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "adMobView"), OptRuntime.call1
            	(ScriptRuntime.getPropFunctionAndThis
            		(ScriptRuntime.name(cx, scope, "Admob"), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), 
            			ScriptRuntime.newObjectLiteral(new Object[] { "publisherId", "testing", "top", "adBackgroundColor", 
            			"backgroundColorTop", "borderColor", "textColor", "urlColor", "linkColor" }, 
            			new Object[] { "YOUR_ADMOB_PUBLISHER_ID", Boolean.FALSE, OptRuntime.zeroObj, "FF8855", "738000", 
            			"#000000", "#000000", "#00FF00", "#0000FF" }, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
            				cx, scope), cx, scope), cx, scope, "adMobView");
            // adMobView.addEventListener(Admob.AD_RECEIVED, function)
            Callable addReceivedListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "adMobView"), "addEventListener", cx, scope);
            // Read right after the lookup above because it holds the receiver of the most recent
            // getPropFunctionAndThis; a later lookup would replace it.
            Scriptable receivedThis = ScriptRuntime.lastStoredScriptable(cx);
            Object receivedEvent = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Admob"), "AD_RECEIVED", cx, scope);
            // Handler id 1. parentScript links the handler to the script that created it.
            admobView receivedHandler = new admobView(scope, cx, 1);
            receivedHandler.parentScript = f;
            // Registers the handler instance itself as the listener, so the event later enters
            // call with functionId 1.
            OptRuntime.call2(addReceivedListener, receivedThis, receivedEvent, receivedHandler, cx, scope);
            // adMobView.addEventListener(Admob.AD_NOT_RECEIVED, function)
            Callable addNotReceivedListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "adMobView"), "addEventListener", cx, scope);
            Scriptable notReceivedThis = ScriptRuntime.lastStoredScriptable(cx);
            Object notReceivedEvent = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Admob"), "AD_NOT_RECEIVED", cx, scope);
            admobView notReceivedHandler = new admobView(scope, cx, 2);
            notReceivedHandler.parentScript = f;
            // The second addEventListener result becomes the script's return value.
            return OptRuntime.call2(addNotReceivedListener, notReceivedThis, notReceivedEvent, notReceivedHandler, cx, scope);
	}

	private static Object handleReceived (admobView f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
		// Ti is looked up in the handler's own parent scope, the scope it was initialized with in
		// runScript, not the scope passed to call.
		Scriptable parentScope = f.getParentScope();
            	OptRuntime.call1
            		(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), 
            			"API", cx, parentScope), "info", cx, parentScope), 
            			ScriptRuntime.lastStoredScriptable(cx), "ad received", cx, parentScope);
            	// Handlers return undefined regardless of the event arguments, which are ignored.
            	return Undefined.instance;
	}

	private static Object handleNotReceived (admobView f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
		Scriptable parentScope = f.getParentScope();
		OptRuntime.call1
			(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), 
				"API", cx, parentScope), "info", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), 
				"ad not received", cx, parentScope);
		return Undefined.instance;
	}

	public admobView ()
        {
		functionId = Id_main;
	}

	public admobView (Scriptable scope, Context cx, int functionId)
        {
		this.functionId = functionId;
		// Ids 0 and 1 both take the default branch; initReceivedHandler and initNotReceivedHandler
		// do the same setup.
		switch(functionId) {
			case 2 : {
				initNotReceivedHandler(cx, scope);
				break;
			}
			

			default: {
				initReceivedHandler(cx, scope);
				break;
			}
		}
	}

	private final void initReceivedHandler (Context cx, Scriptable scope)
        {
		// Sets this function's parent scope to scope, which the handlers later use to resolve Ti.
		initScriptFunction(cx, scope);
	}

	private final void initNotReceivedHandler (Context cx, Scriptable scope)
        {
		initScriptFunction(cx, scope);
	}

	public static void main (String[] stringArray)
        {
		// Hands a main-script instance to TiScriptRunner.main with the command-line arguments.
		TiScriptRunner.main(new admobView(), stringArray);
	}

	public final Object call (Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        {
		// With no top-level call active, doTopCall sets one up and calls back into this method,
		// which then dispatches on functionId.
		return !ScriptRuntime.hasTopCall(cx) ?
			ScriptRuntime.doTopCall(this, cx, scope, thisObj, args)
		:
			(functionId == 1) ?
				handleReceived(this, cx, scope, thisObj, args)
			:
				(functionId == 2) ?
					handleNotReceived(this, cx, scope, thisObj, args)
				:
					runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec (Context cx, Scriptable scope)
        {
		// Running as a Script uses the scope as this and passes no arguments.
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
		// The main script declares two variables, Admob and adMobView; handlers declare none.
		return (functionId == 1 || functionId == 2) ? 0 : 2;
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
		// For the main script, index 1 gives "adMobView" and any other index, such as 0, gives
		// "Admob"; handlers have no names and return null.
		return (functionId == 1 || functionId == 2) ? null : (index == 1) ? "adMobView" : "Admob";
	}
}

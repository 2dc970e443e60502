/*
 * Builds a Titanium splash screen from JavaScript run by Rhino, with one class standing in for a
 * top-level script and its two functions. An instance with functionId 0 is the script: running it
 * declares seven global names and binds initSplashWindow and SP_initialSponsorVideoWindow to new
 * instances with ids 1 and 2. Every metadata method and call() switch on that id, so each instance
 * answers only for its own function. initSplashWindow reads enums, appConf, myDevice and Titanium
 * from the defining scope, so those globals must exist before it is called. It leaves the window,
 * label and progress bar in the shared globals splashWindow, SP_progressLabel and SP_progressBar.
 */
package com.veldario.catremote.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

public class splashWindow extends NativeFunction implements Script {
   // iPad display size written to myDevice before the splash window is built
   private static Integer iPadDisplayWidth = new Integer(768);
   private static Integer iPadDisplayHeight = new Integer(1024);
   /**
    * Top-level script instance that created this function object; set only in executeScript right
    * after construction.
    */
   private splashWindow parentScript;
   /**
    * 0 for the top-level script, 1 for initSplashWindow, 2 for SP_initialSponsorVideoWindow; any
    * other value takes the same default branches as 0.
    */
   private int functionId;

   @Override
   public String getFunctionName() {
      String name;
      switch(this.functionId) {
      case 1:
         name = "initSplashWindow";
         break;
      case 2:
         name = "SP_initialSponsorVideoWindow";
         break;
      default:
         name = "";
      }

      return name;
   }

   @Override
   public int getParamCount() {
      // Only initSplashWindow declares a parameter (deviceType); the script and the sponsor
      // function report zero.
      int count = 0;
      switch(this.functionId) {
      case 1:
         count = 1;
      }

      return count;
   }

   @Override
   public int getParamAndVarCount() {
      // Total slots per function: 10 for initSplashWindow (deviceType plus nine locals), 0 for the
      // sponsor function, and 7 for the script, matching the seven global names listed in
      // getParamOrVarName.
      int count;
      switch(this.functionId) {
      case 1:
         count = 10;
         break;
      case 2:
         count = 0;
         break;
      default:
         count = 7;
      }

      return count;
   }

   @Override
   public String getParamOrVarName(int index) {
      String name;
      switch(this.functionId) {
      case 1:
         switch(index) {
         case 1:
            name = "imgPath";
            break;
         case 2:
            name = "splashWidth";
            break;
         case 3:
            name = "splashHeight";
            break;
         case 4:
            name = "progressBarBottom";
            break;
         case 5:
            name = "progressBarWidth";
            break;
         case 6:
            name = "progressLabelBottom";
            break;
         case 7:
            name = "progressLabelWidth";
            break;
         case 8:
            name = "progressLabelTextSize";
            break;
         case 9:
            name = "splashImg";
            break;
         default:
            name = "deviceType";
         }
         break;
      case 2:
         name = null;
         break;
      default:
         switch(index) {
         case 1:
            name = "SP_progressLabel";
            break;
         case 2:
            name = "SP_progressBar";
            break;
         case 3:
            name = "SP_xmlHttpObj";
            break;
         case 4:
            name = "splashVideoWindow";
            break;
         case 5:
            name = "initSplashWindow";
            break;
         case 6:
            name = "SP_initialSponsorVideoWindow";
            break;
         default:
            name = "splashWindow";
         }
      }

      return name;
   }

   @Override
   public boolean getParamOrVarConst(int index) {
      // No parameter, local or global slot is declared const.
      return false;
   }

   @Override
   public int getLanguageVersion() {
      // 0 is Rhino's default language version, so no version-specific behavior is requested.
      return 0;
   }

   public static void main(String[] args) {
      // Hands a fresh top-level instance (functionId 0) and the command-line args to
      // TiScriptRunner.
      TiScriptRunner.main(new splashWindow(), args);
   }

   @Override
   public final Object exec(Context cx, Scriptable scope) {
      // Runs the script with the scope serving as both call scope and this, and with no arguments;
      // for id 0 this lands in executeScript.
      return this.call(cx, scope, scope, null);
   }

   @Override
   public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
      // With no top-level call active on this Context, doTopCall sets one up and calls back into
      // this method, so the dispatch below always runs inside a top call.
      if (!ScriptRuntime.hasTopCall(cx)) {
         return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
      }

      // Routes to the body for this instance's function; ids other than 1 and 2 run the top-level
      // script body.
      switch (this.functionId) {
         case 1: {
            return splashWindow.executeInitSplashWindow(this, cx, scope, thisObj, args);
         }
         case 2: {
            return splashWindow.executeInitialSponsorVideoWindow(this, cx, scope, thisObj, args);
         }
         default: {
            return splashWindow.executeScript(this, cx, scope, thisObj, args);
         }
      }
   }

   public splashWindow() {
      // Top-level script instance; it gets no parent scope here, because executeScript works from
      // the scope passed to call().
      this.functionId = 0;
   }

   public splashWindow(Scriptable scope, Context cx, int id) {
      // Constructor for the function objects. All branches end in initScriptFunction, which sets
      // the prototype and parent scope; getParentScope() in the execute methods returns that
      // scope.
      this.functionId = id;
      switch(id) {
      case 1:
         this.initSplashWindowFunction(cx, scope);
         break;
      case 2:
         this.initSponsorVideoFunction(cx, scope);
         break;
      default:
         this.initSplashWindowFunction(cx, scope);
      }

   }

   private final void initSplashWindowFunction(Context cx, Scriptable scope) {
      this.initScriptFunction(cx, scope);
   }

   private final void initSponsorVideoFunction(Context cx, Scriptable scope) {
      this.initScriptFunction(cx, scope);
   }

   private static Object executeScript(splashWindow script, Context cx, Scriptable callScope, Scriptable thisObj, Object[] args) {
      // Declares the script's seven names from getParamOrVarName in the scope, leaving existing
      // properties as they are. This runs before the functions are bound, so the globals exist
      // when they later assign to them.
      ScriptRuntime.initScript(script, thisObj, cx, callScope, false);
      // Function object for initSplashWindow, with the call scope as its parent scope.
      splashWindow splashFunction = new splashWindow(callScope, cx, 1);
      splashFunction.parentScript = script;
      // As a function statement, initFunction defines the object in callScope under its
      // getFunctionName name, making it callable from script code.
      OptRuntime.initFunction(splashFunction, FunctionNode.FUNCTION_STATEMENT, callScope, cx);
      // Same steps for SP_initialSponsorVideoWindow with id 2.
      splashWindow sponsorVideoFunction = new splashWindow(callScope, cx, 2);
      sponsorVideoFunction.parentScript = script;
      OptRuntime.initFunction(sponsorVideoFunction, FunctionNode.FUNCTION_STATEMENT, callScope, cx);
      // The script body yields undefined, like any JavaScript script whose last statement is not
      // an expression.
      return Undefined.instance;
   }

   private static Object executeInitSplashWindow(splashWindow function, Context cx, Scriptable callScope, Scriptable thisObj, Object[] args) {
      // Names resolve against the scope the function was defined in, not the caller's scope, so
      // globals such as appConf must live there.
      Scriptable scope = function.getParentScope();
      // Pads a short argument array so a missing deviceType reads as undefined instead of
      // throwing; with no arguments the padded array holds one undefined.
      Object deviceType = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];

      // All layout values start undefined. If deviceType matches none of the four enum entries,
      // they stay undefined and the views below get undefined sizes, positions and image.
      Object progressLabelTextSize = Undefined.instance;
      Object progressLabelWidth = Undefined.instance;
      Object progressBarWidth = Undefined.instance;
      Object progressLabelBottom = Undefined.instance;
      Object imgPath = Undefined.instance;
      Object progressBarBottom = Undefined.instance;
      Object splashWidth = Undefined.instance;
      Object splashHeight = Undefined.instance;
      // eq is JavaScript loose equality (==). The four checks are separate ifs, so if two enum
      // entries compared equal, the later branch's values would win.
      if (ScriptRuntime.eq(deviceType, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "enums"), "DeviceType", cx, scope), "iPad", cx, scope))) {
         imgPath = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadSplashPath", cx, scope);
         progressBarBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadProgressBarBottom", cx, scope);
         progressBarWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadProgressBarWidth", cx, scope);
         progressLabelBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadProgressLabelBottom", cx, scope);
         progressLabelWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadProgressLabelWidth", cx, scope);
         progressLabelTextSize = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPadProgressLabelTextSize", cx, scope);
         // Only the iPad branch overwrites myDevice's display size, with 768 by 1024. The window
         // created below reads myDevice afterwards, so on iPad both the window and the image are
         // 768 by 1024.
         ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayWidth", iPadDisplayWidth, cx);
         ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayHeight", iPadDisplayHeight, cx);
         splashWidth = iPadDisplayWidth;
         splashHeight = iPadDisplayHeight;
      }
      if (ScriptRuntime.eq(deviceType, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "enums"), "DeviceType", cx, scope), "iPhone", cx, scope))) {
         imgPath = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iphoneSplashPath", cx, scope);
         progressBarBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPhoneProgressBarBottom", cx, scope);
         progressBarWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPhoneProgressBarWidth", cx, scope);
         progressLabelBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPhoneProgressLabelBottom", cx, scope);
         progressLabelWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPhoneProgressLabelWidth", cx, scope);
         progressLabelTextSize = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "iPhoneProgressLabelTextSize", cx, scope);
         // The iPhone image takes the current myDevice display size, so it matches the window
         // created below.
         splashWidth = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayWidth", cx, scope);
         splashHeight = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayHeight", cx, scope);
      }
      // Neither Android branch sets splashWidth or splashHeight, so the image view gets undefined
      // width and height.
      if (ScriptRuntime.eq(deviceType, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "enums"), "DeviceType", cx, scope), "android", cx, scope))) {
         imgPath = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneSplashPath", cx, scope);
         progressBarBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneProgressBarBottom", cx, scope);
         progressBarWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneProgressBarWidth", cx, scope);
         progressLabelBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneProgressLabelBottom", cx, scope);
         progressLabelWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneProgressLabelWidth", cx, scope);
         progressLabelTextSize = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidPhoneProgressLabelTextSize", cx, scope);
      }
      if (ScriptRuntime.eq(deviceType, ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "enums"), "DeviceType", cx, scope), "androidTablet", cx, scope))) {
         imgPath = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletSplashPath", cx, scope);
         progressBarBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletProgressBarBottom", cx, scope);
         progressBarWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletProgressBarWidth", cx, scope);
         progressLabelBottom = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletProgressLabelBottom", cx, scope);
         progressLabelWidth = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletProgressLabelWidth", cx, scope);
         progressLabelTextSize = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "appConf"), "SplashUI", cx, scope), "androidTabletProgressLabelTextSize", cx, scope);
      }
      // Creates a transparent, portrait-only window sized from myDevice and stores it in the
      // global splashWindow. getPropFunctionAndThis looks up createWindow and stores Titanium.UI,
      // which lastStoredScriptable then passes as this. This must come before the add calls, which
      // look up splashWindow by name.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "splashWindow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWindow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "backgroundColor", "width", "height", "orientationModes"}, new Object[]{"Splash Window", "transparent", ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayWidth", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "myDevice"), "displayHeight", cx, scope), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "PORTRAIT", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "UPSIDE_PORTRAIT", cx, scope)}, null, 0, cx, scope)}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "splashWindow");
      // The image view stays local; only the window keeps a reference to it, through add.
      Object splashImg = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createImageView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"image", "width", "height"}, new Object[]{imgPath, splashWidth, splashHeight}, new int[]{0, 0, 0}, cx, scope), cx, scope);
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "splashWindow"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), splashImg, cx, scope);
      // Visible, left-aligned label with auto height, font size from the chosen layout and an
      // initial status text; it is stored in the global SP_progressLabel before being added to the
      // window.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "SP_progressLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "color", "bottom", "font", "height", "width", "textAlign", "visible"}, new Object[]{"Start downloading data", "white", progressLabelBottom, ScriptRuntime.newObjectLiteral(new Object[]{"fontSize"}, new Object[]{progressLabelTextSize}, new int[]{0}, cx, scope), "auto", progressLabelWidth, "left", Boolean.TRUE}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "SP_progressLabel");
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "splashWindow"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "SP_progressLabel"), cx, scope);
      // The progress bar runs from min 0 to max 1 and starts at 0, so its value is a fraction,
      // e.g. 0.5 for half done. It is stored in the global SP_progressBar and shown with an empty
      // message.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "SP_progressBar"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createProgressBar", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"width", "min", "max", "value", "color", "message", "bottom", "visible"}, new Object[]{progressBarWidth, OptRuntime.zeroObj, OptRuntime.oneObj, OptRuntime.zeroObj, "white", "", progressBarBottom, Boolean.TRUE}, new int[]{0, 0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "SP_progressBar");
      OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "splashWindow"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "SP_progressBar"), cx, scope);
      // The function returns undefined; its results are left in the globals it set.
      return Undefined.instance;
   }

   private static Object executeInitialSponsorVideoWindow(splashWindow function, Context cx, Scriptable callScope, Scriptable thisObj, Object[] args) {
      Scriptable scope = function.getParentScope();
      // Only creates a portrait-only window with no other properties and stores it in the global
      // splashVideoWindow; nothing is added to it or shown here.
      ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "splashVideoWindow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createWindow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"orientationModes"}, new Object[]{OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "PORTRAIT", cx, scope), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "UPSIDE_PORTRAIT", cx, scope)}, null, 0, cx, scope)}, new int[]{0}, cx, scope), cx, scope), cx, scope, "splashVideoWindow");
      return Undefined.instance;
   }
}

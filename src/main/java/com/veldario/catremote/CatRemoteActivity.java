/*
 * Root activity of the app, taking all behavior from TiRootActivity unchanged.
 */
package com.veldario.catremote;

import org.appcelerator.titanium.TiRootActivity;

public final class CatRemoteActivity extends TiRootActivity {
	
}

/*
 * Stand-in for the runtime's ITiAppInfo (outside code that no registry serves): the app info that
 * TiRootActivity reads.
 */
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getName();

	boolean isFullscreen();

	boolean isNavBarHidden();
}

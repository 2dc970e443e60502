/*
 * Stand-in for the runtime's TiStylesheet (outside code that no registry serves): the app's
 * stylesheet, which holds no styles here.
 */
package org.appcelerator.titanium;

public class TiStylesheet
{
}

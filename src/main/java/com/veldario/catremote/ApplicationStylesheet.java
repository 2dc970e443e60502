package com.veldario.catremote;

/**
 * Stylesheet bound to the CatRemoteApplication instance.
 */
public final class ApplicationStylesheet extends org.appcelerator.titanium.TiStylesheet
{
}

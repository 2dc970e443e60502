/*
 * Stand-in for the runtime's KrollModule (outside code that no registry serves): a module that the
 * scripts reach under its id, as Ti.<id> for the built-in ones or through require(id), and the
 * registry of module infos that require looks ids up in.
 */
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

public abstract class KrollModule
{
	private static final Map<String, KrollModuleInfo> moduleInfos = new HashMap<String, KrollModuleInfo>();

	protected final TiContext tiContext;
	private final String id;

	protected KrollModule(TiContext tiContext, String id) {
		this.tiContext = tiContext;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public static void addModuleInfo(KrollModuleInfo info) {
		moduleInfos.put(info.getId(), info);
	}

	public static KrollModuleInfo getModuleInfo(String id) {
		return moduleInfos.get(id);
	}
}

/*
 * Stand-in for the runtime's KrollModuleInfo (outside code that no registry serves): the description
 * of a module that is built on demand; only its id is read here.
 */
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	private final String id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description,
		String author, String license, String copyright) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

package com.dratania.lsps.modeler.diagram.util;

/**
 * The parts of a hyperlink of the form <code>module/path/in/module#elementId</code>: the module
 * name is the first path segment, the path is the rest up to the optional <code>#</code>, and the
 * element ID (the URI fragment of the linked object in its resource) follows it.
 */
public class LinkParts {

	private final String moduleName;

	private final String path;

	private final String elementId;

	/**
	 * @throws IllegalArgumentException if the link has no module name or no path
	 */
	public LinkParts(String link) {
		// Surrounding whitespace is dropped. A null link throws NullPointerException.
		String location = link.trim();
		String fragment = null;
		// Only the first # splits, so any later # stays in the fragment.
		int hash = location.indexOf('#');
		if (hash >= 0) {
			fragment = location.substring(hash + 1);
			location = location.substring(0, hash);
		}
		while (location.startsWith("/")) {
			location = location.substring(1);
		}
		int slash = location.indexOf('/');
		// Rejects a link with no slash or a trailing slash. "/mod/a#x" gives mod, a and x, while
		// "mod/" fails.
		if (slash <= 0 || slash == location.length() - 1) {
			throw new IllegalArgumentException("Invalid link: " + link);
		}
		moduleName = location.substring(0, slash);
		path = location.substring(slash + 1);
		// An empty fragment, as in "mod/a#", yields null.
		elementId = fragment == null || fragment.length() == 0 ? null : fragment;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getPath() {
		return path;
	}

	public String getElementId() {
		return elementId;
	}
}

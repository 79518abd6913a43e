/*
 * Gives the MIME types handled, and for each one the plugin instance and its index file names.
 */
package com.vallanex.brow.utils;

/**
 * Describes a plugin.
 * 
 */
public interface WebServerPluginInfo {
	public abstract String[] getMimeTypes();

	public abstract WebServerPlugin getWebServerPlugin(String mimeType);

	public abstract String[] getIndexFilesForMimeType(String mime);

}

/*
 * Contract for NanoHTTPD plugins: set up from command-line options, asked through canServeUri
 * whether a URI is theirs, then asked to build its response.
 */
package com.vallanex.brow.utils;

import java.io.File;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public interface WebServerPlugin {
	void initialize(Map<String, String> commandLineOptions);

	boolean canServeUri(String uri, File homeDir);

	NanoHTTPD.Response serveFile(String uri, Map<String, String> headers,
			NanoHTTPD.IHTTPSession session, File file, String mimeType);

}

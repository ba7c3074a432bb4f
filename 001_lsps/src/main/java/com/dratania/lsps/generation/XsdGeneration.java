package com.dratania.lsps.generation;

import com.dratania.lsps.model.Xsds;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds the XSD files of the module to the model, by file name.
 */
public class XsdGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		Map<String, String> xsds = new HashMap<String, String>();
		for (Source source : result.getSources().getSources("xsd")) {
			String uri = source.getUri();
			// Same naming as WSDLs: "a/x.xsd" gives "x.xsd", a URI without '/' is used whole, and
			// duplicate names keep the last file.
			xsds.put(uri.substring(uri.lastIndexOf('/') + 1), new String(source.getContent(), StandardCharsets.UTF_8));
		}
		result.addModule(new Xsds(xsds));
	}
}

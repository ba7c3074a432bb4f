package com.dratania.lsps.generation;

import com.dratania.lsps.model.Wsdls;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds the WSDL files of the module to the model, by file name.
 */
public class WsdlGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		Map<String, String> wsdls = new HashMap<String, String>();
		for (Source source : result.getSources().getSources("wsdl")) {
			String uri = source.getUri();
			// Keyed by the part after the last '/', e.g. "a/b/x.wsdl" gives "x.wsdl"; a later file
			// with the same name replaces the earlier one.
			wsdls.put(uri.substring(uri.lastIndexOf('/') + 1), new String(source.getContent(), StandardCharsets.UTF_8));
		}
		result.addModule(new Wsdls(wsdls));
	}
}

/*
 * Reads a module description XML stream into a ModuleDescription using SAX callbacks. The state
 * field records which element the parser is inside. startElement moves one level down, and
 * endElement stores the buffered text and moves back up. Each import is built on objectStack and
 * added to the description when its closing tag arrives. read resets state and the stack, so a
 * reader can be reused one stream at a time.
 */
package com.dratania.lsps.modeler.module;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser class for module description file.
 */
public class ModuleDescriptionReader extends DefaultHandler implements ModuleDescriptionConstants {
	/**
	 * The states follow the nesting of the file: root, then description, version or imports; under
	 * imports, import; under import, moduleName or importName.
	 */
	private static final int S_INITIAL = 0;
	private static final int S_MODULE_DESCRIPTION = 1;
	private static final int S_DESCRIPTION = 2;
	private static final int S_VERSION = 3;
	private static final int S_IMPORTS = 4;
	private static final int S_IMPORT = 5;
	private static final int S_IMPORT_MODULE_NAME = 6;
	private static final int S_IMPORT_IMPORT_NAME = 7;

	private int state = S_INITIAL;
	/**
	 * Holds the import currently being built; the stack is never deeper than one.
	 */
	private Stack<ModuleImport> objectStack;
	private ModuleDescription moduleDescription;
	/**
	 * SAX may split an element's text across several characters calls, so text is collected here
	 * until the matching end tag.
	 */
	private final StringBuffer charBuffer = new StringBuffer();

	public ModuleDescription read(InputStream stream) throws ParserConfigurationException, SAXException, IOException {
		state = S_INITIAL;
		objectStack = new Stack<ModuleImport>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With namespace awareness on, localName is filled in; every tag comparison below uses
		// localName.
		factory.setNamespaceAware(true);
		try {
			factory.setFeature("http://xml.org/sax/features/string-interning", true);
		} catch (SAXException e) {
			// let's assume that we have no string interning then, nothing bad
		}
		// Turns off external entity and external DTD loading. Any exception is ignored, so a
		// parser that lacks these features keeps its own defaults.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException | SAXException e) {
			// parser does not support these features
		}
		SAXParser parser = factory.newSAXParser();
		parser.parse(stream, this);

		return moduleDescription;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		charBuffer.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Clearing at each start tag leaves only the text of the most recent element, which for a
		// leaf is exactly its content.
		charBuffer.setLength(0);

		// States without a case here, such as S_DESCRIPTION, ignore nested start tags, although
		// the buffer is still cleared.
		switch (state) {
		case S_INITIAL:
			if (localName.equals(TAG_MODULE_DESCRIPTION)) {
				state = S_MODULE_DESCRIPTION;
				moduleDescription = ModuleFactory.eINSTANCE.createModuleDescription();
			} else {
				throw new SAXException("Encountered element name \"" + localName + "\" instead of \"project\" "
						+ "when trying to read" + " a module description file.");
			}
			break;

		case S_MODULE_DESCRIPTION:
			parseModuleDescription(localName);
			break;

		// Any child of imports other than import leaves the state unchanged and is ignored.
		case S_IMPORTS:
			if (localName.equals(TAG_IMPORT)) {
				state = S_IMPORT;
				objectStack.push(ModuleFactory.eINSTANCE.createModuleImport());
			}
			break;

		case S_IMPORT:
			if (localName.equals(TAG_MODULE_NAME)) {
				state = S_IMPORT_MODULE_NAME;
			} else if (localName.equals(TAG_IMPORT_NAME)) {
				state = S_IMPORT_IMPORT_NAME;
			}
			break;

		}
	}

	private void parseModuleDescription(String localName) {
		if (localName.equals(TAG_DESCRIPTION)) {
			state = S_DESCRIPTION;
		} else if (localName.equals(TAG_VERSION)) {
			state = S_VERSION;
		} else if (localName.equals(TAG_IMPORTS)) {
			state = S_IMPORTS;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// Each case acts only on its own closing tag, so closing tags of ignored children leave
		// the state as it is.
		switch (state) {
		case S_DESCRIPTION:
			if (localName.equals(TAG_DESCRIPTION)) {
				// For example, "<description>  Orders </description>" stores "Orders".
				moduleDescription.setDescription(charBuffer.toString().trim());
				state = S_MODULE_DESCRIPTION;
			}
			break;
		case S_VERSION:
			if (localName.equals(TAG_VERSION)) {
				moduleDescription.setVersion(charBuffer.toString().trim());
				state = S_MODULE_DESCRIPTION;
			}
			break;
		case S_IMPORTS:
			if (localName.equals(TAG_IMPORTS)) {
				state = S_MODULE_DESCRIPTION;
			}
			break;
		case S_IMPORT:
			if (localName.equals(TAG_IMPORT)) {
				// This pop pairs with the push made when the import start tag was seen.
				ModuleImport moduleImport = objectStack.pop();
				moduleDescription.getModuleImports().add(moduleImport);
				state = S_IMPORTS;
			}
			break;
		case S_IMPORT_MODULE_NAME:
			if (localName.equals(TAG_MODULE_NAME)) {
				// peek, not pop: the import stays on the stack until its enclosing import tag
				// closes.
				objectStack.peek().setModuleName(charBuffer.toString().trim());
				state = S_IMPORT;
			}
			break;
		case S_IMPORT_IMPORT_NAME:
			// The importName text is not stored anywhere; only the state is restored.
			if (localName.equals(TAG_IMPORT_NAME)) {
				state = S_IMPORT;
			}
			break;
		}
	}
}

/*
 * Creates the validation module, registers a TagModel for every local tag, and then resolves each
 * tag to the set of concrete tag QIDs it stands for. Validation modules from the full import
 * closure of each direct import are passed in by model name, so subtags can name imported tags.
 * Resolution is a depth-first walk that stores its result in each TagModel and skips tags already
 * resolved. A set of the tags on the current path detects cycles. The module is added to the
 * result only once every tag has resolved.
 */
package com.dratania.lsps.generation.validation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.validation.TagModel;
import com.dratania.lsps.model.validation.ValidationModule;
import com.dratania.lsps.modeler.validation.Tag;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Creates the validation module of the model with the module's validation tags. A tag with
 * subtags is abstract and stands for the concrete tags its subtags resolve to; a tag without
 * subtags is concrete and stands for itself. Constraint types and constraints are added to the
 * module later.
 */
public class TagGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		Map<String, ValidationModule> imported = new HashMap<String, ValidationModule>();
		for (ProcessModel model : result.getImports()) {
			// A model reached through several imports is keyed by name, so it is registered once,
			// with the last module found.
			for (ProcessModel each : model.getAllImports()) {
				ValidationModule module = each.getModule(ValidationModule.class);
				if (module != null) {
					imported.put(each.getName(), module);
				}
			}
		}
		ValidationModule validationModule = new ValidationModule(result.getModuleName(), imported);
		Map<String, Tag> tags = new LinkedHashMap<String, Tag>();
		// Tags are keyed by name, so for a repeated local name the last Tag and a fresh model win.
		Map<String, TagModel> models = new HashMap<String, TagModel>();
		for (Tag tag : context.getLocalTags()) {
			tags.put(tag.getName(), tag);
			models.put(tag.getName(), new TagModel(tag.getName(), result.getModuleName()));
		}
		// The tags are set before resolving so that findTag can find local subtags.
		validationModule.setTags(models);
		for (TagModel model : models.values()) {
			// Each root starts with an empty path set, while resolved sets stored on the models
			// carry over between roots.
			resolve(model, tags, validationModule, new HashSet<QID>());
		}
		result.addModule(validationModule);
	}

	private Set<QID> resolve(TagModel model, Map<String, Tag> tags, ValidationModule validationModule,
			Set<QID> inProgress) throws GenerationException {
		// Only tags of this module have a Tag definition. An imported tag model is returned with
		// whatever resolved tags it already holds.
		Tag tag = model.getModuleName().equals(result.getModuleName()) ? tags.get(model.getName()) : null;
		if (tag == null || isResolved(model)) {
			return model.getResolvedTags();
		}
		// A tag already on the path is a cycle. For example, with A having subtag B and B having
		// subtag A, resolving A adds A, resolving B adds B, and reaching A again fails here.
		if (!inProgress.add(model.getQID())) {
			throw new GenerationException("Tag " + model.getName() + " is its own subtag");
		}
		Set<QID> resolved = new HashSet<QID>();
		// A tag without subtags is concrete and resolves to its own QID.
		if (GeneratorUtils.isEmpty(tag.getSubtags())) {
			resolved.add(model.getQID());
		} else {
			try {
				for (QID subtag : factory.createParser(result.getLangModule()).parseQualifiedIdentifierList(tag.getSubtags())) {
					TagModel subtagModel = validationModule.findTag(subtag);
					if (subtagModel == null) {
						throw new GenerationException("Subtag " + subtag + " of tag " + tag.getName() + " not found");
					}
					// Subtag sets are merged, so duplicates collapse. For example, with A having
					// subtags B and C, B having subtag C, and C having no subtags, A resolves to
					// just C.
					resolved.addAll(resolve(subtagModel, tags, validationModule, inProgress));
				}
			} catch (ValidationException e) {
				throw new GenerationException("Invalid subtags of tag " + tag.getName() + ": " + e.getMessage(), e);
			}
		}
		// Leaving the path once finished keeps the set limited to the tags currently being
		// expanded.
		inProgress.remove(model.getQID());
		model.setResolvedTags(resolved);
		return resolved;
	}

	/**
	 * Probes by calling getResolvedTags: an IllegalStateException means no resolved set has been
	 * stored yet.
	 */
	private static boolean isResolved(TagModel model) {
		try {
			model.getResolvedTags();
			return true;
		} catch (IllegalStateException e) {
			return false;
		}
	}
}

/*
 * Bundles the settings an interpreter runs with: an evaluation level, a rollback checker and a
 * compatibility version, set only in the constructor and read back through getters.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.CompatibilityVersion;

public class InterpreterConfiguration {
	private String evaluationLevel;
	private RollbackChecker rollbackChecker;
	private CompatibilityVersion compatibilityVersion;

	public InterpreterConfiguration(String evaluationLevel, RollbackChecker rollbackChecker, CompatibilityVersion compatibilityVersion) {
		this.evaluationLevel = evaluationLevel;
		this.rollbackChecker = rollbackChecker;
		this.compatibilityVersion = compatibilityVersion;
	}

	/**
	 * The Interpreter constructor passes this level to Namespace.getNamespaceInLevel to choose the
	 * namespace it interprets in.
	 */
	public String getEvaluationLevel() {
		return evaluationLevel;
	}

	public RollbackChecker getRollbackChecker() {
		return rollbackChecker;
	}

	public CompatibilityVersion getCompatibilityVersion() {
		return compatibilityVersion;
	}
}

/*
 * Extends the interpreter stack trace to build a call tree of recording elements while code runs.
 * The first push or begin starts a recording rooted at the root element's signature. Each push
 * reuses or creates a child node keyed by signature string and starts it; each pop stops that node
 * and moves back to its parent. A level counter pairs push with pop and begin with end. When it
 * returns to zero, every node on the current path is stopped, the whole graph is passed to record,
 * and the state is cleared.
 */
package com.dratania.lsps.lang.timer;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.lang.DefaultInterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;

import java.util.Set;

public abstract class RecordingInterpreterStackTrace<T extends RecordingElement> extends DefaultInterpreterStackTrace {
	private final String rootSignature;
	private int level = 0;
	private T current;
	private DirectedGraph<T> graph;

	public RecordingInterpreterStackTrace(InterpreterStackTraceElement root) {
		super(root);
		this.rootSignature = getSignatureString(root);
	}

	protected abstract T createElement(String signature);
	protected abstract void record(T element, DirectedGraph<T> graph);
	
	/**
	 * A signature "f" with property "x" gives "f.x"; with no property it gives just "f".
	 */
	protected String getSignatureString(InterpreterStackTraceElement e) {
		StringBuilder sb = new StringBuilder();
		sb.append(e.getSignature());
		if (e.getProperty() != null) {
			sb.append('.');
			sb.append(e.getProperty());
		}
		return sb.toString();
	}

	@Override
	public void push(InterpreterStackTraceElement e) {
		super.push(e);
		if (current == null) {
			startRecording();
		}
		current = addNode(e);
		current.start();
		++level;
	}

	@Override
	public InterpreterStackTraceElement pop() {
		--level;
		if (level == 0) {
			stopRecording();
		} else {
			current.stop();
			current = getParent(current);
		}
		return super.pop();
	}

	@Override
	public void begin() {
		super.begin();
		if (current == null) {
			startRecording();
		}
		++level;
	}

	@Override
	public void end() {
		--level;
		if (level == 0) {
			stopRecording();
		}
		super.end();
	}

	private void startRecording() {
		current = createElement(rootSignature);
		graph = new DirectedGraph<T>();
		graph.addVertex(current);
		current.start();
	}

	private void stopRecording() {
		current.stop();
		
		// Walks up from the deepest open node, stopping each ancestor, so current ends at the
		// root, which record receives.
		for (T parent = getParent(current); parent != null; parent = getParent(current)) {
			current = parent;
			current.stop();
		}
		
		record(current, graph);

		current = null;
		graph = null;
	}

	private T addNode(InterpreterStackTraceElement e) {
		String signatureString = getSignatureString(e);
		// Repeated calls with the same signature under the same parent share one node, so its
		// start runs again and its totals accumulate.
		T element = findChild(current, signatureString);
		if (element == null) {
			element = createElement(signatureString);
			graph.addVertex(element);
			graph.addEdge(new Edge<T>(current, element));
		}
		
		return element;
	}
	
	private T findChild(T element, String signature) {
		for (Edge<T> edge: graph.getEdgesFrom(element)) {
			T target = edge.getTarget();
			if (target.getSignature().equals(signature)) {
				return target;
			}
		}
		
		return null;
	}
	
	/**
	 * A node gains its only incoming edge when addNode creates it, so the first edge found is its
	 * parent; the root has none and yields null.
	 */
	private T getParent(T element) {
		Set<Edge<T>> edges = graph.getEdgesTo(element);
		if (edges.isEmpty()) {
			return null;
		}
		
		return edges.iterator().next().getSource();
	}
}

/*
 * Times interpreted calls and logs slow call trees at info level. A finished recording is logged
 * only when its root duration reaches the threshold. It is written as an indented tree with one
 * line per node, and any node below the threshold is left out together with its subtree.
 */
package com.dratania.lsps.lang.timer;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.lang.InterpreterStackTraceElement;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimerInterpreterStackTrace extends RecordingInterpreterStackTrace<TimerElement> {
	private static final String KEY_LOG_THRESHOLD = 
		"com.dratania.lsps.lang.TimerInterpreterStackTrace.threshold";
	private static final Logger LOG = LoggerFactory
			.getLogger(TimerInterpreterStackTrace.class);
	private static final int INDENT = 2;
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final long LOG_THRESHOLD;
	private static final long MILLIS_IN_NANO = 1000000;
	
	static {
		long threshold = 5;
		String thresholdString = System.getProperty(KEY_LOG_THRESHOLD);
		if (thresholdString != null) {
			try {
				threshold = Long.parseLong(thresholdString);
			} catch (NumberFormatException e) {				
				// ignore that, use default value
			}
		}
		
		LOG_THRESHOLD = threshold * MILLIS_IN_NANO;
	}

	public TimerInterpreterStackTrace(InterpreterStackTraceElement root) {
		super(root);
	}

	@Override
	protected TimerElement createElement(String signatureString) {
		return new TimerElement(signatureString);
	}

	@Override
	protected void record(TimerElement element, DirectedGraph<TimerElement> graph) {
		if (element.getDuration() >= LOG_THRESHOLD) {
			StringBuilder builder = new StringBuilder();
			logDuration(element, graph, 0, builder);
			LOG.info(builder.toString());
		}
	}

	private void logDuration(TimerElement element, DirectedGraph<TimerElement> graph, int indent, StringBuilder builder) {
		if (element.getDuration() < LOG_THRESHOLD) {
			return;
		}
		
		indent(indent, builder);
		// Integer division truncates, so 7,900,000 ns prints as "7ms".
		builder.append(element.getDuration() / MILLIS_IN_NANO);
		builder.append("ms, ");
		// The count appears only for repeated nodes, giving lines such as "12ms, 3 times, f.x".
		if (element.getCount() > 1) {
			builder.append(element.getCount());
			builder.append(" times, ");
		}
		builder.append(element.getSignature());
		builder.append(LINE_SEPARATOR);

		Set<Edge<TimerElement>> edges = graph.getEdgesFrom(element);
		for (Edge<TimerElement> edge : edges) {
			// Each tree level is indented two more spaces than its parent.
			logDuration(edge.getTarget(), graph, indent + INDENT, builder);
		}
	}

	private void indent(int indent, StringBuilder builder) {
		for (int i = 0; i < indent; ++i) {
			builder.append(' ');
		}		
	}

}

/*
 * Holds one diagram connection as a mutable value. Its id, kind and direction are fixed at
 * construction, while endpoints, label, styling, guard, default-flow flag, bend points and
 * assignments are filled in afterwards through setters and add methods. The bend point and
 * assignment lists are created once and handed out live, so callers read and change the same lists
 * this connection holds.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.modeler.diagram.DirectionType;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection of a diagram between two elements (by their URIs): a flow, a link or a goal
 * relationship, with its style, colours, bend points and assignments.
 */
public class DiagramConnection implements AssignmentContainer {

	/**
	 * Kind of a connection that is not a flow.
	 */
	public enum Type {
		LINK, DECOMPOSITION, MAINTAIN_SCOPE
	}

	/**
	 * Type and direction are both null for a flow, as the single-argument constructor shows.
	 */
	private final String id;
	private final Type type;
	private final DirectionType direction;
	/**
	 * Source and target are null until their setters are called; the constructors do not take
	 * them.
	 */
	private String source;
	private String target;
	private String name;
	private String color;
	/**
	 * Stays 0 unless setWidth is called; rounded and defaultFlow likewise start false.
	 */
	private int width;
	private String textColor;
	private String textFont;
	private String style;
	private boolean rounded;
	private String guard;
	private boolean defaultFlow;
	/**
	 * Kept in the order of addition, which is the order the bend points are listed.
	 */
	private final List<DiagramPoint> bendpoints = new ArrayList<>();
	private final List<Assignment> assignments = new ArrayList<>();

	/**
	 * A flow: no type and no direction.
	 */
	public DiagramConnection(String id) {
		this(id, null, null);
	}

	public DiagramConnection(String id, Type type, DirectionType direction) {
		this.id = id;
		this.type = type;
		this.direction = direction;
	}

	public String getId() {
		return id;
	}

	public Type getType() {
		return type;
	}

	public DirectionType getDirection() {
		return direction;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getTextFont() {
		return textFont;
	}

	public void setTextFont(String textFont) {
		this.textFont = textFont;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public boolean isRounded() {
		return rounded;
	}

	public void setRounded(boolean rounded) {
		this.rounded = rounded;
	}

	public String getGuard() {
		return guard;
	}

	public void setGuard(String guard) {
		this.guard = guard;
	}

	public boolean isDefaultFlow() {
		return defaultFlow;
	}

	public void setDefaultFlow(boolean defaultFlow) {
		this.defaultFlow = defaultFlow;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<DiagramPoint> getBendpoints() {
		return bendpoints;
	}

	/**
	 * Each call wraps the pair in a new DiagramPoint, so adding (10, 20) twice gives two separate
	 * equal points.
	 */
	public void addBendpoint(int x, int y) {
		bendpoints.add(new DiagramPoint(x, y));
	}

	/**
	 * Duplicates are kept, so the same Assignment added twice appears twice.
	 */
	@Override
	public void addAssignment(Assignment assignment) {
		assignments.add(assignment);
	}

	@Override
	public List<Assignment> getAssignments() {
		return assignments;
	}
}

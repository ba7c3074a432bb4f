/*
 * Holds one diagram node as a mutable value. Its id, element type and parent are fixed at
 * construction, while name, position, size, colours, font, properties and assignments are filled
 * in afterwards. The parent reference lets code walk up the nesting, while the JSON form leaves it
 * out. The property map and assignment list are returned live.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.visualization.dto.ProcessElementType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A node of a diagram: its element, position and size in absolute coordinates, colours ("R,G,B"),
 * type specific properties and assignments.
 */
public class DiagramNode implements AssignmentContainer {

	private final String id;
	private final ProcessElementType type;
	/**
	 * Not checked by the constructor; it may be null.
	 */
	private final DiagramNode parent;
	private String name;
	/**
	 * Absolute coordinates, so a child's x and y are not offsets from its parent's position.
	 */
	private int x;
	private int y;
	private int width;
	private int height;
	private String fillColor;
	private String outlineColor;
	private String textColor;
	private String textFont;
	/**
	 * A LinkedHashMap keeps properties in the order their names were first put.
	 */
	private final Map<String, Object> properties = new LinkedHashMap<>();
	private final List<Assignment> assignments = new ArrayList<>();

	public DiagramNode(String id, ProcessElementType type, DiagramNode parent) {
		this.id = id;
		this.type = type;
		this.parent = parent;
	}

	public String getId() {
		return id;
	}

	public ProcessElementType getType() {
		return type;
	}

	/**
	 * Left out of the JSON form; nodes are listed flat with absolute coordinates.
	 */
	@JsonIgnore
	public DiagramNode getParent() {
		return parent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public String getOutlineColor() {
		return outlineColor;
	}

	public void setOutlineColor(String outlineColor) {
		this.outlineColor = outlineColor;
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

	/**
	 * The live map of type specific properties.
	 */
	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Putting an existing name again replaces its value but keeps its original position in the
	 * map.
	 */
	public void putProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Duplicates are kept, in the order of addition.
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

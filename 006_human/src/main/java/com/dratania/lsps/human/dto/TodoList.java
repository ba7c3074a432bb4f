package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.DtoList;
import com.dratania.lsps.common.query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoList implements DtoList<Todo> {
  private static final long serialVersionUID = 1L;
  private long total;
  @XmlElement(name = "todo")
  private List<Todo> todos = new ArrayList<Todo>();

  protected TodoList() {}

  public TodoList(QueryResult<Todo> items) {
    this(items.getData(), items.getTotal());
  }

  public TodoList(Collection<Todo> items) {
    this(items, items.size());
  }

  public TodoList(Collection<Todo> items, long total) {
    // Copies the elements, so later changes to the caller's collection are not seen here.
    todos.addAll(items);
    this.total = total;
  }

  /**
   * Read-only view; iterator() uses it too, so remove through that iterator throws
   * UnsupportedOperationException.
   */
  public List<Todo> getData() {
    return Collections.unmodifiableList(todos);
  }

  public long getTotal() {
    return total;
  }

  public Iterator<Todo> iterator() {
    return getData().iterator();
  }
}

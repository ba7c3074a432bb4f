package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoOrdering extends Ordering<TodoColumn> {
  private static final long serialVersionUID = 1L;
  private TodoColumn column;

  /**
   * Gives JAXB its no-argument constructor; column stays null until filled.
   */
  protected TodoOrdering() {
    super();
  }

  public TodoOrdering(TodoColumn column, OrderDirection direction) {
    super(direction);
    this.column = column;
  }

  @Override
  public TodoColumn getColumn() {
    return column;
  }

}

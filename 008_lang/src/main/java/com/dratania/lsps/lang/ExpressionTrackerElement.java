/*
 * Records one tracked expression: the expression text, its context id and a text snapshot of the
 * interpreter stack trace taken at construction. The result is not known when the element is built
 * and is filled in later through setResult.
 */
package com.dratania.lsps.lang;

public class ExpressionTrackerElement extends TrackerElement
{

  private static final long serialVersionUID = 1L;

  private String expression;
  private String result;
  private long contextId;
  private String expresionStackTrace;

  public ExpressionTrackerElement(long modelInstanceId, String level,
      String msg, String expression, long contextId,
      InterpreterStackTrace stackTrace)
  {
    super(modelInstanceId, level, msg);
    this.expression = expression;
    this.contextId = contextId;
    // The trace is turned into a string here, so later pushes and pops on the live stack do not
    // change what was recorded.
    this.expresionStackTrace = stackTrace.toString();
  }

  public String getResult()
  {
    return result;
  }

  public void setResult(String result)
  {
    this.result = result;
  }

  public String getExpression()
  {
    return expression;
  }

  public String getExpresionStackTrace()
  {
    return expresionStackTrace;
  }

}

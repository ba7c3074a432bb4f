/*
 * An immutable text range with its line. Equality and hashing both cover begin, end and line, so
 * two ranges that differ only in line are distinct keys.
 */
package com.dratania.lsps.lang.ast;

public final class LocalVarRange implements ASTRange {
  private final int beginIndex;
  private final int endIndex;
  private final int line;

  public LocalVarRange(int beginIndex, int endIndex, int line) {
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
    this.line = line;
  }

  public LocalVarRange(ASTNode node) {
    // Copies the node's begin, end and line at construction, so later changes to the node are not
    // reflected here.
    this(node.getBeginIndex(), node.getEndIndex(), node.getLine());
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + beginIndex;
    result = prime * result + endIndex;
    result = prime * result + line;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    LocalVarRange other = (LocalVarRange) obj;
    if (beginIndex != other.beginIndex)
      return false;
    if (endIndex != other.endIndex)
      return false;
    if (line != other.line)
      return false;
    return true;
  }

  @Override
  public int getBeginIndex() {
    return beginIndex;
  }

  @Override
  public int getEndIndex() {
    return endIndex;
  }

  @Override
  public int getLength() {
    return endIndex - beginIndex;
  }

  public int getLine() {
    return line;
  }

  @Override
  public boolean contains(int offset) {
    // The end index is exclusive: with begin 10 and end 15, offsets 10 through 14 are contained
    // and 15 is not.
    return getBeginIndex() <= offset && offset < getEndIndex();
  }

  @Override
  public String toString() {
    // The line is left out of this text, even though it takes part in equals and hashCode.
    return "start: " + beginIndex + ", end: " + endIndex;
  }
}

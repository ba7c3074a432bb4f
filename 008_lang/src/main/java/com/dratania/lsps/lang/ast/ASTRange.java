package com.dratania.lsps.lang.ast;

/**
 * Range in text representing part of ast source file (block/function/object property value)
 */
public interface ASTRange {
    /**
     * Starting index of the corresponding ASTNode range (range is valid for ASTRange created for ASTNodes).
     * @return
     */
    int getBeginIndex();

    /**
     * Ending index of the corresponding ASTNode range (range is valid for ASTRange created for ASTNodes).
     * @return
     */
    int getEndIndex();

    /**
     * Returns (endIndex - beginIndex)
     * @return
     */
    int getLength();
    
    /**
     * Returns true if given (source code) index falls into this range.
     * @param index
     * @return
     */
    boolean contains(int index);
}

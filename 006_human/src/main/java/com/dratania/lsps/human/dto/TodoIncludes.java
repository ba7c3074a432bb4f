package com.dratania.lsps.human.dto;

public interface TodoIncludes {

  boolean isIncludeContent();

  boolean isIncludePerformers();

}

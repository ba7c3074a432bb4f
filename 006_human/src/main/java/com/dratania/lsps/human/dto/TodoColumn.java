package com.dratania.lsps.human.dto;

public enum TodoColumn {

    ID, MODEL_INSTANCE_ID, TITLE, STATUS, TYPE, STARTED, FINISHED, LOCKED_BY, TASK_NAME;

}

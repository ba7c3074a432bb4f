package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.EntityWithId;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * Entity representing a single setting by id and value (stored as string)
 *
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
public class Setting implements EntityWithId<String> {

    /**
     * Name of a setting deciding whether the Hibernate schema should be dropped and re-created during
     * the engine start.
     */
    public static final String SETTING_ENABLE_DROP_CREATE = "ENABLE_DROP_CREATE";

    /**
     * Name of a setting deciding whether the models should be uploaded serially to DB.
     * Parameter can be : YES/NO
     */
    public static final String SETTING_SERIALIZE_MODEL_UPLOAD = "SERIALIZE_MODEL_UPLOAD";
    
    /**
     * Name of a setting holding the interpretation strategy.
     */
    public static final String SETTING_INTERPRETATION_STRATEGY = "INTERPRETATION_STRATEGY";
    
    /**
     * Name of a setting deciding whether the dumping whole model instance to logs when catching exception is on/off.
     * Parameter can be : YES/NO
     */
    public static final String DUMP_MODEL_INSTANCE_ON_EXCEPTION = "DUMP_MODEL_INSTANCE_ON_EXCEPTION";

    /**
     * SQL script executed after redeploying models
     */
    public static final String INITIAL_MODELS_SQL = "INITIAL_MODELS_SQL";
    
    /**
     * The number of lines to be logged in exceptions (this is applied when logging model -> expression)
     */
    public static final String LINES_OF_EXPRESSION_LOGGED_IN_EXCEPTION = "LINES_OF_EXPRESSION_LOGGED_IN_EXCEPTION";

    /**
     * Create the log table or not
     */
    public static final String CREATE_PROCESS_LOGS = "CREATE_PROCESS_LOGS";
    
    /**
     * The setting name, e.g. one of the constants above, is the primary key and cannot be changed
     * once stored.
     */
    @Id
    @Column(nullable = false, updatable = false)
    private String id;

    /**
     * The value is stored as text; flags such as SERIALIZE_MODEL_UPLOAD use YES or NO.
     */
    @Column
    private String value;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Setting the id of a persisted setting has no effect on the row, as the column is not
     * updatable.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

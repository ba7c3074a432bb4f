/*
 * Records a task placed on a token: its id, the id of its context, an escalation deadline and a
 * link back to the owning token. The context is kept only by id and is looked up through the
 * token's model instance on each getContext call. Creation and attach both register the task with
 * the model instance, so a task read from stored state becomes findable once its token calls
 * attach.
 */
package com.dratania.lsps.engine.state.xml;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A task running on a token, with its context and escalation timeout.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Task implements EntityWithId {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private long contextId;

    @XmlAttribute
    private Date escalationTimeout;

    @XmlTransient
    private Token token;

    Task() {
    }

    public Task(final long id, final Token token, final Date escalationTimeout, final Context context) {
        this.id = id;
        this.token = token;
        this.escalationTimeout = escalationTimeout;
        // Only the id is kept, so context must not be null here, and getContext later depends on
        // that id still being registered.
        this.contextId = context.getId();
        token.getModelInstance().register(this);
    }

    public Task(final Token token, final Date escalationTimeout, final Context context) {
        this(token.getModelInstance().nextId(), token, escalationTimeout, context);
    }

    @Override
    public long getId() {
        return id;
    }

    public Token getToken() {
        return token;
    }

    public Context getContext() {
        return token.getModelInstance().getContext(contextId);
    }

    public String getElementId() {
        return token.getElementId();
    }

    public Date getEscalationTimeout() {
        return escalationTimeout;
    }

    public void setEscalationTimeout(final Date escalationTimeout) {
        this.escalationTimeout = escalationTimeout;
    }

    void attach(final Token token) {
        this.token = token;
        token.getModelInstance().register(this);
    }
}

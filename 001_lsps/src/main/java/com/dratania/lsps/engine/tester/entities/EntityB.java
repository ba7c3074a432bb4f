package com.dratania.lsps.engine.tester.entities;

/**
 * A plain Java entity that test models map a record type to; the custom entity provider of the
 * tests keeps its instances in memory by id.
 */
public class EntityB {

    private Long id;

    private String name;

    public EntityB() {
    }

    public EntityB(final Long id, final String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

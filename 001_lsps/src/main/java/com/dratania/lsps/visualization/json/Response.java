/*
 * Immutable JSON envelope whose getters expose either a diagram or an error message. Each factory
 * method sets one of the two and leaves the other null, so readers can tell success from failure
 * by which one is present.
 */
package com.dratania.lsps.visualization.json;

import com.dratania.lsps.visualization.Diagram;

class Response {
    
    private final Diagram result;
    private final String error;
    
    private Response(Diagram result, String error) {
        this.result = result;
        this.error = error;
    }

    static Response createSuccess(Diagram result) {
        return new Response(result, null);
    }
    
    static Response createError(String errorMessage) {
        return new Response(null, errorMessage);
    }

    public Diagram getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
    
}

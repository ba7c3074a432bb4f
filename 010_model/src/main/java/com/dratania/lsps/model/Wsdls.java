/*
 * Looks up WSDL strings by name in the map it was given, which it stores without copying.
 */
package com.dratania.lsps.model;

import java.util.Map;

public class Wsdls {

    private final Map<String, String> wsdls;

    public Wsdls(Map<String, String> wsdls) {
        this.wsdls = wsdls;
    }

    public String getWsdl(String name) {
        return wsdls.get(name);
    }

    public Map<String, String> getWsdls() {
        return wsdls;
    }
}

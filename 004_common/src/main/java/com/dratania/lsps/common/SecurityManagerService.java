/*
 * Web service contract for asking about the current principal: its names, whether it is enabled,
 * its rights, and whether it holds one given right or any of a list. The WebResult and WebParam
 * names set the element names in the SOAP messages.
 */
package com.dratania.lsps.common;

import java.util.List;
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService
public interface SecurityManagerService {

    @WebResult(name = "principalName")
    String getPrincipalName();

    @WebResult(name = "principalName")
    String getOriginalPrincipalName();

    @WebResult(name = "enabled")
    boolean isPrincipalEnabled();

    @WebResult(name = "right")
    Set<String> getPrincipalRights();

    @WebResult(name = "result")
    boolean hasPrincipalRight(@WebParam(name = "right") String right);

    @WebResult(name = "result")
    boolean hasPrincipalAnyRight(@WebParam(name = "rights") List<String> rights);

}

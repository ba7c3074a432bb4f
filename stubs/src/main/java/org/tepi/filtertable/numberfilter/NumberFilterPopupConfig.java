/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer: the captions and prompts of a number filter popup.
 */
package org.tepi.filtertable.numberfilter;

import java.io.Serializable;

public class NumberFilterPopupConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String okCaption;
    private String resetCaption;
    private String eqPrompt;
    private String ltPrompt;
    private String gtPrompt;

    public String getOkCaption() {
        return okCaption;
    }

    public void setOkCaption(String okCaption) {
        this.okCaption = okCaption;
    }

    public String getResetCaption() {
        return resetCaption;
    }

    public void setResetCaption(String resetCaption) {
        this.resetCaption = resetCaption;
    }

    public String getEqPrompt() {
        return eqPrompt;
    }

    public void setEqPrompt(String eqPrompt) {
        this.eqPrompt = eqPrompt;
    }

    public String getLtPrompt() {
        return ltPrompt;
    }

    public void setLtPrompt(String ltPrompt) {
        this.ltPrompt = ltPrompt;
    }

    public String getGtPrompt() {
        return gtPrompt;
    }

    public void setGtPrompt(String gtPrompt) {
        this.gtPrompt = gtPrompt;
    }
}

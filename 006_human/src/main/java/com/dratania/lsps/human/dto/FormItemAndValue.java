package com.dratania.lsps.human.dto;

import com.dratania.lsps.human.formitem.FormItem;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Structure for form items retrieved from the model. If the value is IN_OUT or OUT,
 * this struct is used to copy current model's value to default value of corresponding form item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormItemAndValue implements Serializable {

    /**
     * Fields are final and there is no no-arg constructor, so JAXB field access cannot fill these
     * on unmarshalling.
     */
    private static final long serialVersionUID = 1L;

    private final FormItem formItem;

    private final Serializable value;

    /**
     * Neither argument is checked, so the value may be null.
     */
    public FormItemAndValue(final FormItem formItem, final Serializable value) {
        super();
        this.formItem = formItem;
        this.value = value;
    }

    public FormItem getFormItem() {
        return formItem;
    }

    public Serializable getValue() {
        return value;
    }

}

package com.dratania.lsps.human;

import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.ejb.DynamicFormServiceLocal;
import com.dratania.lsps.human.ejb.DynamicFormServiceRemote;

import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Dynamic forms of todos, built from form items. The todos of this build are rendered from the
 * model's UI definition ({@link TodoEvaluationContent}); none carries a form item, so there is no
 * form to refresh or validate.
 */
@Stateless
@PermitAll
public class DynamicFormServiceBean implements DynamicFormServiceLocal, DynamicFormServiceRemote {

    private static final String NOT_AVAILABLE = "Form item todos are not available in this build";

    @Override
    public FormItemAndValue refreshTodoForm(long todoId, FormItemAndValue newFormAndValue, Set<String> persistentPropertyNames) {
        throw new UnsupportedOperationException(NOT_AVAILABLE);
    }

    @Override
    public FormItemAndValue validateTodoForm(long todoId, FormItemAndValue formAndValue) {
        throw new UnsupportedOperationException(NOT_AVAILABLE);
    }
}

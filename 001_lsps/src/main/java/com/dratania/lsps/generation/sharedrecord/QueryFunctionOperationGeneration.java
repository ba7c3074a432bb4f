package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.query.QueryParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.QueryFetch;
import com.dratania.lsps.model.sharedrecord.QueryJoin;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.QueryParameter;
import com.dratania.lsps.model.sharedrecord.QuerySpecification;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives the query functions of the module their query operations: the condition compiled to HQL
 * over the query's iterator, with the parameters, paging and ordering expressions; the count
 * function of a query runs the same query as a count.
 */
public class QueryFunctionOperationGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (FunctionSignature signature : result.getLangModule().getSignatures()) {
			if (signature.getData() instanceof QueryDefinition) {
				QueryDefinition query = (QueryDefinition) signature.getData();
				boolean count = !query.getName().equals(signature.getName());
				signature.setOperation(new QueryOperation(signature, createSpecification(query, signature, count),
						!count && query.isSingleValue(), count));
			}
		}
	}

	private QuerySpecification createSpecification(QueryDefinition query, FunctionSignature signature, boolean count)
			throws GenerationException {
		Type returnType;
		try {
			// the record the query iterates over; the function returns it or a list of it
			returnType = factory.createParser(result.getLangModule()).parseType(query.getReturnType());
		} catch (ValidationException e) {
			throw new GenerationException("Invalid return type of query " + query.getName() + ": " + e.getMessage(), e);
		}
		if (!(returnType instanceof RecordType)) {
			throw new GenerationException("Query " + query.getName() + " must return a shared record");
		}
		Expression condition = parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION,
				SimpleType.BOOLEAN);
		HQLExpression hql;
		try {
			hql = new QueryParser(query.getIterator()).parse(condition);
		} catch (ValidationException e) {
			throw new GenerationException("Condition of query " + query.getName() + " cannot be queried: "
					+ e.getMessage(), e);
		}
		List<QueryParameter> parameters = new ArrayList<QueryParameter>();
		for (GoParameter parameter : query.getEnabledParameters()) {
			parameters.add(new QueryParameter(parameter.getName(), signature.getArgumentType(parameter.getName())));
		}
		return new QuerySpecification(hql, Collections.singletonList(new QueryJoin(query.getIterator(), (RecordType) returnType)),
				Collections.<QueryFetch>emptyList(), parameters, Collections.<QueryOrderingItem>emptyList(),
				Collections.<String, QueryOrderingItem>emptyMap(), Boolean.TRUE.equals(query.getDistinct()),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__START_INDEX, SimpleType.INTEGER),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__RESULT_SIZE, SimpleType.INTEGER),
				parseExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION, null),
				GeneratorUtils.getMetaData(query));
	}
}

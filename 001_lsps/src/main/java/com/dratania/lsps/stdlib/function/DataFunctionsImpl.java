/*
 * Exposes binary-data functions as a stateless bean whose calls pass through
 * LspsFunctionInterceptor. resource finds a resource's content id in a module the current model
 * imports, getBinaryHandle wraps an existing id, and createBinaryHandle encodes a string, stores
 * it as a blob entry and wraps the new entry's id. Each result comes from
 * coreTypeFactory.getBinaryHandle for the current model instance. The no-argument constructor
 * leaves the fields to container injection, while the two-argument constructor sets the
 * model-management DAO and the type factory directly.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;

import java.io.UnsupportedEncodingException;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless
@PermitAll
@Interceptors(LspsFunctionInterceptor.class)
public class DataFunctionsImpl implements DataFunctions {

	public static final String UNMAPPED_RECORD_TYPE_ERROR = "UnmappedRecordTypeError";

	/**
	 * Charset used to encode content when the caller passes none; in that case it is not added to
	 * the MIME type.
	 */
	private static final String DEFAULT_MAIL_CHARSET = "UTF-8";

	@EJB
	private ModelManagementDao modelManagementDao;
	@EJB
	private BinaryDataDao dao;
	@EJB
	private BinaryDataServiceLocal binaryDataService;
	@EJB
	private CoreTypeFactory coreTypeFactory;

	public DataFunctionsImpl() {
	}

	public DataFunctionsImpl(final ModelManagementDao modelManagementDao, final CoreTypeFactory coreTypeFactory) {
		this.modelManagementDao = Assert.checkNotNull(modelManagementDao, "modelManagementDao");
		this.coreTypeFactory = Assert.checkNotNull(coreTypeFactory, "coreTypeFactory");
	}

	@Override
	public RecordHolder resource(final ExecutionContext context, final String module, final String path) throws ErrorException {
		Errors.checkParameterNotNull(module, "module", context.getStackTrace());
		Errors.checkParameterNotNull(path, "path", context.getStackTrace());

		Module model = modelManagementDao.findModuleById(context.getModelInstance().getModelId());

		Module aModule = model.getAllImports().get(module);
		if (aModule != null) {
			// The regex matches a single backslash, so img\logo.png is looked up as img/logo.png.
			String replacedPath = path.replaceAll("\\\\", "/");
			Long handleId = modelManagementDao.getResourceContentId(aModule.getId(), replacedPath);
			if (handleId != null) {
				return coreTypeFactory.getBinaryHandle(context.getModelInstance(), handleId);
			}
		}

		throw new ErrorException("ResourceNotFoundError", "Resource for module " + module + " and path " + path + " not found", context.getStackTraceInfo());
	}

	@Override
	public RecordHolder getBinaryHandle(final ExecutionContext context, final Decimal id) throws ErrorException {
		// id must be given; its exact long value is used as the binary handle id.
		Errors.checkParameterNotNull(id, "id", context.getStackTrace());
		return coreTypeFactory.getBinaryHandle(context.getModelInstance(), id.longValueExact());
	}

	@Override
	public RecordHolder createBinaryHandle(ExecutionContext context, String fileName, String description, String content) throws ErrorException {
		// Passes no MIME type and no charset, so content is encoded with the default charset and
		// stored without a MIME type.
		return createBinaryHandle(context, fileName, description, content, null, null);
	}
	
	@Override
	public RecordHolder createBinaryHandle(ExecutionContext context, String fileName, String description, String content, String mime, String charset) throws ErrorException {
		Errors.checkParameterNotNull(fileName, "fileName", context.getStackTrace());
		Errors.checkParameterNotNull(content, "content", context.getStackTrace());
		String charsetInt = (charset == null) ? DEFAULT_MAIL_CHARSET : charset;
		// A null mime gives no MIME type even when a charset is given. A null charset keeps mime
		// as passed. With mime text/plain and charset ISO-8859-1 the stored type becomes
		// text/plain; charset="ISO-8859-1".
		String mimeInt = (mime == null) ? null : (charset == null) ? mime : mime + "; charset=\""+charset+"\"";
		BinaryData entry = null;
		try {
			// content becomes bytes in the chosen charset and goes to the binary data service as a
			// blob. An unknown charset name becomes UnsupportedEncodingError.
			entry = new BinaryData(fileName, description, mimeInt, binaryDataService.createBlob(content.getBytes(charsetInt)));
		} catch (UnsupportedEncodingException e) {
			throw new ErrorException("UnsupportedEncodingError", "Unsupported encoding: "+charset, e, context.getStackTraceInfo());
		}
		// The entry is persisted first, and its id is read only afterwards to build the handle.
		dao.persist(entry);
		return coreTypeFactory.getBinaryHandle(context.getModelInstance(), entry.getId());
	}
}

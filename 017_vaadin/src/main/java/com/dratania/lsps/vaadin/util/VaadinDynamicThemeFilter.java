package com.dratania.lsps.vaadin.util;

import com.google.gwt.thirdparty.guava.common.io.ByteStreams;
import com.dratania.lsps.human.ejb.VaadinThemeCacheLocal;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.ejb.EJB;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A filter that serves up Vaadin theme files under the /VAADIN/themes/
 * directory from zipped themes held in the theme cache.
 * <p>
 * Requests for themes not present in the cache are passed on down the
 * filter chain.
 */
public class VaadinDynamicThemeFilter implements Filter {

	private FilterConfig filterConfig;

	@EJB private VaadinThemeCacheLocal vaadinThemeCache;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String themeAndFile;
		// A URI starting with /VAADIN/themes/ is cut after that prefix; otherwise the context path
		// plus the prefix is cut. For example, "/ctx/VAADIN/themes/mytheme/styles.css" gives
		// "mytheme/styles.css".
		if (httpRequest.getContextPath() != null
				&& httpRequest.getRequestURI().startsWith("/VAADIN/themes/")) {
			themeAndFile = httpRequest.getRequestURI().substring("/VAADIN/themes/".length());
		} else if (httpRequest.getRequestURI().startsWith(
				httpRequest.getContextPath() + "/VAADIN/themes/")) {
			themeAndFile = httpRequest.getRequestURI().substring((httpRequest.getContextPath() + "/VAADIN/themes/").length());
		} else {
			themeAndFile = null;
		}
		if (themeAndFile != null) {
			int firstSlash = themeAndFile.indexOf('/');
			// A result with no slash, or one that starts with a slash (empty theme name), is not
			// served here and goes down the chain.
			if (firstSlash > 0) {
				String themeName = themeAndFile.substring(0, firstSlash);
				String file = themeAndFile.substring(firstSlash + 1);
				// A theme with no zip in the cache falls through to the chain. findResourceURL
				// reads the zip from the cache a second time.
				if (vaadinThemeCache.getZip(themeName) != null) {
					serveStaticResourcesInVAADIN(themeName, file, httpRequest, (HttpServletResponse) response);
					return;
				}
			}
		} else {
			log.error("Incorrectly mapped filter (got request for " + httpRequest.getRequestURI() + "). Please make sure that the servlet is mapped to /VAADIN/themes/*");
		}
		chain.doFilter(request, response);
	}

	@Override
	public void destroy() {
		// nothing to do
	}
	
	private static final Logger log = LoggerFactory.getLogger(VaadinDynamicThemeFilter.class);
	
	/**
	 * Bytes of one zip entry, with the entry time in milliseconds from ZipEntry.getTime(), which
	 * is -1 when the entry has none.
	 */
	private static class FileContents {
		public final byte[] contents;
		public final long lastModified;
		
		public static FileContents fromZip(byte[] zip, String fileName) {
			// Zip entry names are relative, so a leading slash or backslash could never match.
			// This throws instead of returning null.
			if (fileName.startsWith("/") || fileName.startsWith("\\")) {
				throw new IllegalArgumentException("Parameter fileName: invalid value " + fileName + ": must not start with a slash");
			}
			byte[] contents = null;
			long lastModified = -1;
			ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
			try {
				// Entries are scanned in order and the first exact, case-sensitive name match
				// wins.
				for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
					if (e.getName().equals(fileName)) {
						// ZipInputStream reports end of stream at the entry boundary, so this
						// reads only the current entry.
						contents = ByteStreams.toByteArray(in);
						lastModified = e.getTime();
						break;
					}
				}
				in.close();
				// Null means no entry matched. The filter turns that into a 404 with an empty
				// body.
				if (contents == null) {
					return null;
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return new FileContents(contents, lastModified);
		}

		public FileContents(byte[] contents, long lastModified) {
			this.contents = contents;
			this.lastModified = lastModified;
		}
	}
	
	/**
	 * Finds the specified file in the zipped theme held in the theme cache.
	 * 
	 * @param themeName
	 *            name of the theme
	 * @param fileName
	 *            name of the file within the theme
	 * @return contents of the requested file or null if not found
	 */
	private FileContents findResourceURL(String themeName, String fileName) {
		byte[] zip = vaadinThemeCache.getZip(themeName);
		return zip == null ? null : FileContents.fromZip(zip, fileName);
	}

	private void serveStaticResourcesInVAADIN(String themeName,
			final String filename, final HttpServletRequest request,
			final HttpServletResponse response) throws IOException,
			ServletException {

		// The servlet context is used only for the MIME type lookup.
		final ServletContext servletContext = filterConfig.getServletContext();

		FileContents resourceUrl = findResourceURL(themeName, filename);

		if (resourceUrl == null) {
			log.info(
					"Requested resource ["
							+ filename
							+ "] not found from filesystem or through class loader."
							+ " Add widgetset and/or theme JAR to your classpath or add files to WebContent/VAADIN folder."
							, filename);
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		long lastModifiedTime = 0;

		try {
			// HTTP dates hold whole seconds, so 1500 ms becomes 1000 and compares equal to an
			// If-Modified-Since that echoes Last-Modified. An unknown time of -1 becomes 0,
			// because -1 % 1000 is -1, so both the 304 check and the Last-Modified headers are
			// skipped.
			lastModifiedTime = resourceUrl.lastModified;
			// round down the last modified stamp to whole seconds
			lastModifiedTime = (lastModifiedTime - (lastModifiedTime % 1000));
			if (browserHasNewestVersion(request, lastModifiedTime)) {
				response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
				return;
			}
		} catch (Exception e) {
			// Failed to find out last modified timestamp. Continue without it.
			log.debug(
					"Failed to find out last modified timestamp. Continuing without it.",
					e);
		}

		final String mimetype = servletContext.getMimeType(filename);
		if (mimetype != null) {
			response.setContentType(mimetype);
		}

		// Provided we know last modified time, it is expected to
		// be set
		if (lastModifiedTime > 0) {
			response.setDateHeader("Last-Modified", lastModifiedTime);
			
			// The default makes the browser revalidate on every use. Only names that getCacheTime
			// gives a positive value, the ".cache." ones, get a fixed max-age instead.
			String cacheControl = "public, max-age=0, must-revalidate";
			final int resourceCacheTime = getCacheTime(filename);
			if (resourceCacheTime > 0) {
				cacheControl = "max-age=" + String.valueOf(resourceCacheTime);
			}

			response.setHeader("Cache-Control", cacheControl);
		}

		writeStaticResourceResponse(request, response, resourceUrl);
	}

	/**
	 * Determine if we can send HttpServletResponse.SC_NOT_MODIFIED in response
	 * to a cache validation request.
	 * 
	 * @param resourceLastModifiedTimestamp
	 *            <code>0</code> if it is not possible to determine when the
	 *            cache entry was last modified
	 */
	private boolean browserHasNewestVersion(HttpServletRequest request,
			long resourceLastModifiedTimestamp) {
		if (resourceLastModifiedTimestamp < 1) {
			// We do not know when it was modified so the client browser
			// cannot have an up to date version
			return false;
		}
		/*-
		 * The browser can request the resource conditionally using an
		 * If-Modified-Since header. Check this against the last modification
		 * time.
		 */
		try {
			// If-Modified-Since represents the timestamp of the version cached
			// in the browser
			long headerIfModifiedSince = request
					.getDateHeader("If-Modified-Since");

			// getDateHeader returns -1 when the header is absent, so this is false for any
			// positive timestamp.
			if (headerIfModifiedSince >= resourceLastModifiedTimestamp) {
				// Browser has this an up-to-date version of the resource
				return true;
			}
		} catch (Exception e) {
			// Failed to parse header. Fail silently - the browser does not have
			// an up-to-date version in its cache.
		}
		return false;
	}

	/**
	 * Override this method if you want to make caching more aggressive or less
	 * aggressive for certain resources. If the filename contains ".nocache.",
	 * then the resource will not be cached; if it contains ".cache.", the
	 * resource will be cached for a year.
	 * 
	 * @param filename
	 *            The filename to evaluate
	 * @return The number of seconds to cache the resource for, 0 if it should
	 *         not be cached
	 */
	protected int getCacheTime(String filename) {
		// ".nocache." is checked first, so "a.nocache.cache.js" gets 0.
		if (filename.contains(".nocache.")) {
			return 0;
		}
		if (filename.contains(".cache.")) {
			// 31,536,000 seconds; leap days are ignored.
			return 60 * 60 * 24 * 365;
		}
		return 0;
	}

	/**
	 * Writes the content of the resource using the specified outputstream
	 * 
	 * @param request
	 * @param response
	 * @param resourceUrl
	 * @throws IOException
	 */
	protected void writeStaticResourceResponse(HttpServletRequest request,
			final HttpServletResponse response, FileContents resourceUrl)
			throws IOException {

		try {
			// Ensures that correct content length is returned in the response.
			int length = resourceUrl.contents.length;
			if (length >= 0) {
				response.setContentLength(length);
			}
		} catch (final Throwable ignored) {
			// Failure to set the content length via the Servlet API is not
			// fatal.
		}

		// Copies the in-memory contents to the response in 32 KiB chunks.
		final int bufferSize = 32 * 1024;
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(resourceUrl.contents);
			final OutputStream os = response.getOutputStream();
			final byte buffer[] = new byte[bufferSize];
			int bytes;
			while ((bytes = is.read(buffer)) >= 0) {
				os.write(buffer, 0, bytes);
			}
		} catch (final FileNotFoundException e) {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * Gets a resource as a stream from a VaadinThemeCacheLocal. Returns null
	 * if the resource is not found.
	 *
	 * @param cache VaadinThemeCacheLocal
	 * @param theme the theme name, non-null
	 * @param resource the relative resource name, non-null
	 * @return InputStream or null if not found
	 * @throws IOException 
	 */
	public static InputStream getThemeResourceAsStream(VaadinThemeCacheLocal cache, String theme, String resource) throws IOException {
		// Same cache and zip lookup as the filter, without a request. A resource name with a
		// leading slash makes fromZip throw IllegalArgumentException.
		byte[] zip = cache.getZip(theme);
		if (zip != null) {
			FileContents url = FileContents.fromZip(zip, resource);
			if (url != null) {
				return new ByteArrayInputStream(url.contents); 
			}
		}
		return null;
	}
	
}

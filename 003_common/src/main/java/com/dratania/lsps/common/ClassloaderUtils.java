package com.dratania.lsps.common;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * This class contains several helper methods for ClassLoader analysis.
 */
@Deprecated
public final class ClassloaderUtils {
	
	private ClassloaderUtils() { }

	/**
	 * Dump information about given classloader hierarchy.
	 * It gathers data about all parent classloaders as well.
	 */
	@Deprecated
	public static String dumpClassloaderHierarchy(final ClassLoader cl) {
		// A null loader falls back to the thread's context class loader. The recursion stops at
		// the first loader whose parent is null.
		ClassLoader loader = getCL(cl);
		
		StringBuilder result = new StringBuilder();
		result.append("Classloader: class: ").append(loader.getClass().getName()).append('\n');
		if (loader instanceof URLClassLoader) {
			result.append("URLs: ").append(Arrays.toString(((URLClassLoader)loader).getURLs())).append('\n');
		}
		result.append("Parent: ");
		if (loader.getParent() == null) {
			result.append("null");
		} else {
			result.append(dumpClassloaderHierarchy(loader.getParent()));
		}
		return result.toString();
	}
		
	/**
	 * Returns the given loader unchanged. Only null is replaced, by the current thread's context
	 * class loader.
	 */
	private static ClassLoader getCL(final ClassLoader loader0) {
		if (loader0 != null) {
			return loader0;
		}
		return Thread.currentThread().getContextClassLoader();
	}
	
	
	/**
	 * Create a map of all <code>File</code>s available in given classloader
	 * to classloaders responsible for this <code>File</code>.
	 * 
	 * This map is written into given <code>urls</code> parameter.
	 * 
	 * The output as a <code>String</code> is a human-readable set of this map with a log describing this process
	 * (and possible errors).
	 * 
	 * If no classloader is given, current thread classloader is used.
	 */
	@Deprecated
	public static String getJarsFromClassloaders(final Map<File, ClassLoader> urls, final ClassLoader classloader) {
		ClassLoader cl = getCL(classloader);
		
		StringBuilder result = new StringBuilder();
		// Walks from the given loader up through each parent until the parent is null. Each level
		// is logged, including loaders that are not URLClassLoaders.
		while (cl != null) {
			result.append("Classloader: class: ").append(cl.getClass().getName());
			if (!(cl instanceof URLClassLoader)) {
				result.append(" - Not an URL class loader, ignoring\n");
			} else {
				result.append("\nURLs: ");
				URL[] clUrls = ((URLClassLoader) cl).getURLs();
				result.append(Arrays.toString(clUrls)).append('\n');
				
				if (clUrls != null) {
					for (URL url : clUrls) {
						File file = IO.toFile(url);
						if (file == null) {
							result.append("  URL ").append(url).append(" is not a local filesystem url, ignoring\n");
						} else {
							// Keys are absolute files, so the same entry reached through different
							// relative URLs counts as one key and is reported as a clash.
							file = file.getAbsoluteFile();
							ClassLoader other = urls.get(file);
							if (other != null) {
								// The clash is only reported. The put below still overwrites, so
								// each file ends up mapped to the loader nearest the top of the
								// hierarchy that lists it.
								result.append("  CLASH: both classloader ").append(other).append(" and ").append(cl).append(" are able to load ").append(file).append("\n");
							}
							urls.put(file, cl);
						}
					}
				}
			}
			
			result.append("Parent: ");
			cl = cl.getParent();
			// "Parent: " is written on every level, but "null" only after the last one. Each later
			// level's text follows the previous "Parent: ".
			if (cl == null) {
				result.append("null");
			}
		}
		return result.toString();
	}
	
	
	/**
	 * For every jar file (given as an argument named <code>urls</code>), get a list of all classes it contains.
	 * Merge this data by creating a reverse mapping from class names to jar file names (into <code>classes</code>)
	 * 
	 * <code>classes</code> parameter maps class names
	 * to filenames in which given class is mentioned.
	 * 
	 * The method informs about problems as a String.
	 */
	@Deprecated
	public static String getClassList(final Map<String, Set<File>> classes, final Map<File, ClassLoader> urls) {
		StringBuilder result = new StringBuilder();
		// Each entry is analysed on its own. getContentList builds the whole list before anything
		// is merged, so a file that fails adds no classes, and the remaining files are still
		// processed.
		for (File file : urls.keySet()) {
			try {
				List<String> classesInFile = getContentList(file);
				for (String clazz : classesInFile) {
					Set<File> origins = classes.get(clazz);
					if (origins == null) {
						origins = new HashSet<>();
						classes.put(clazz, origins);
					}
					origins.add(file);
				}
			} catch (Exception e) {
				result.append("  Failed to analyze ").append(file).append('\n');
				result.append(Exceptions.getStacktrace(e));
			}
		}
		return result.toString();
	}
		
	
	/**
	 * Traverse all classes available from given classloader and try to detect which classes are duplicated
	 * (list all files that can load a given class).
	 * 
	 * This is mainly for debugging purposes.
	 */
	@Deprecated
	public static String analyzeClassClashes(final ClassLoader classloader) {
		StringBuilder result = new StringBuilder();
		//읽어 올 수 있는 위치들을 기록.
		Map<File, ClassLoader> urls = new HashMap<>();
		result.append(getJarsFromClassloaders(urls, classloader));
		
		result.append("\n\nClassloader entries clash analysis:\n" +
				"=============================\n" +
				"\n");
		//객체 이름 -> 클래스 정보가 있는 파일이름들
		Map<String, Set<File>> classClashes = new HashMap<>();
		result.append(getClassList(classClashes, urls));
		
		Map<File, Set<String>> jarClashes = new HashMap<>();
		
		List<String> sortedClasslist = new ArrayList<>(classClashes.keySet());
		// Sorting keeps the clash lines in a stable order. The per-entry summary below iterates a
		// HashMap, so its order is unspecified.
		Collections.sort(sortedClasslist);
		
		for (String clazz : sortedClasslist) {
			Set<File> appearsIn = classClashes.get(clazz);
			// More than one origin means the same class name exists in several classpath entries.
			// Names seen only once are not reported.
			if (appearsIn.size() > 1) {
				result.append("CLASH: class ").append(clazz);
				result.append(" appears in: ");
				result.append(appearsIn);
				result.append("\n");
								
				for (File clashFile : appearsIn) {
					Set<String> classes = jarClashes.get(clashFile);
					if (classes == null) {
						classes = new HashSet<>();
						jarClashes.put(clashFile, classes);
					}
					classes.add(clazz);
				}
			}
		}
		result.append("===================\n");
		result.append("Classpath entries with classes occuring multiple times:\n");
		for (Map.Entry<File, Set<String>> entry : jarClashes.entrySet()) {
			result.append("ENTRY: ").append(entry.getKey()).append("\n");
			result.append("CLASSES: ").append(entry.getValue()).append("\n");
			result.append("\n");
		}
		return result.toString();
	}

	// Lists class names contained in a directory or a zip/jar file
	private static List<String> getContentList(final File file) throws IOException {
		List<String> result = new ArrayList<>();
		if (file.isDirectory()) {
			Collection<File> files = findAllClasses(file);
			for (File f : files) {
				File absFile = f.getAbsoluteFile();
				assert absFile.getAbsolutePath().startsWith(file.getAbsolutePath());
				//path 문자열이 겹치는 부분은 빼고 객체 이름으로 만들자. 시작 / 가 붙는다.
				String classFilename = absFile.getAbsolutePath().substring(file.getAbsolutePath().length());
				String classname = classNameFromFileName(classFilename);
				result.add(classname);
			}
			return result;
		}
		// Anything that is not a directory is opened as a zip. A non-zip file throws IOException,
		// which the caller records as a failed analysis.
		ZipFile zfile = new ZipFile(file);
		try {
			Enumeration<? extends ZipEntry> e = zfile.entries();
			while (e.hasMoreElements()) {
				ZipEntry entry = e.nextElement();
				// Only class files are counted. Directory entries and resources in the archive are
				// skipped.
				if (!entry.getName().endsWith(".class")) {
					continue;
				}
				String classname = classNameFromFileName(entry.getName());
				result.add(classname);
			}
		} finally {
			zfile.close();
		}
		return result;
	}
	
	private static final FileFilter CLASS_DIR_FILTER = new FileFilter() {

		@Override
		public boolean accept(File pathname) {
			// Directories are accepted so that findAllClasses can descend into them. Other
			// non-class files are dropped.
			return pathname.isDirectory() || pathname.getName().endsWith(".class");
		}
		
	};
	
	private static List<File> findAllClasses(final File file) {
		List<File> result = new ArrayList<File>();
		
		for (File child : file.listFiles(CLASS_DIR_FILTER)) {
			if (child.isDirectory()) {
				result.addAll(findAllClasses(child));
			} else {
				result.add(child);
			}
		}
		
		return result;
	}
	
	// Converts a relative .class file path (separated by / or \) into a class name
	private static String classNameFromFileName(final String filename) {
		String result = filename;
		// Strips every leading separator, so both "/com/x/Y.class" and "com/x/Y.class" give the
		// same name.
		while (result.startsWith("/") || result.startsWith("\\")) {
			result = result.substring(1);
		}
		result = result.replace('/', '.');
		result = result.replace('\\', '.');
		// The check runs after separators become dots. This is harmless because ".class" already
		// starts with a dot.
		if (!result.endsWith(".class")) {
			throw new IllegalArgumentException("Given filename " + filename + " does not have the .class extension");
		}
		// 6개 substring.
		result = result.substring(0, result.length()-6);
		return result;
	}
		
	/**
	 * List all classes available under given package name (listing classes from given class loader).
	 *
	 * @param pkg Name of package to list classes for.
	 * @param cl Class loader to list classes from.
	 */
	@Deprecated
	public static List<Class<?>> getClassList(String pkg, URLClassLoader cl) {
		List<Class<?>> result = new ArrayList<>();
		
	    // Entries that cannot be read are skipped silently, and so are classes the loader cannot
	    // load. The result may therefore be partial but never throws for them.
	    for (URL url : cl.getURLs()) { // 读取所有jar和文件夹里的所有类
	        List<String> classNames;
			try {
				classNames = listClasses(pkg, url);
			} catch (IOException e) {
				continue;
			}
			//유저가 요청한 클래스들만, List<Class<?>> 담는 형식으로...
	        for (String className : classNames) {
	            try {
	                result.add(cl.loadClass(className));
	            } catch (ClassNotFoundException e) {
	            	//담지 않고 no-op
	            }
	        }
	    }
		
		return result;		
	}
	
	/**
	 * List the names of all classes in the given package under the given URL.
	 *
	 * @param pkg Name of package.
	 * @return List of all names of all classes in given package under given URL (fully qualified names)
	 */
	private static List<String> listClasses(String pkg, URL url) throws IOException {
		// Example: package "com.foo" becomes directory prefix "com/foo".
		String prefixDir = pkg.replaceAll("\\.", "/");
		
		List<String> result = new ArrayList<>();
		
		String suffix = ".class";
		for (String file : listUrl(prefixDir, suffix, url)) {
			// Example: "com/foo/A.class" becomes "com.foo.A".
			String className = file.substring(0, file.length()-suffix.length()).replaceAll("/", ".");
			result.add(className);
		}
		
		return result;
	}
	
	/**
	 * Get <b>file</b> names in the given package/filename pair (given by URL).
	 * <code>pkg</code> is the directory (package name as directory).
	 * 
	 * @param pkg Directory inside given <code>url</code> which should be listed.
	 * @param suffix Suffix of checked files.
	 * @param url URL to browse for entries to list.
	 * @return List of file names starting with <code>pkg</code> and ending with <code>suffix</code>
	 * under given <code>url</code>.
	 */
	private static List<String> listUrl(String pkg, String suffix, URL url) throws IOException {
		if ("file".equals(url.getProtocol())) {
			File file = null;
			try {
				// toURI decodes escapes such as %20 in the path. The getPath fallback keeps the
				// raw, still-encoded form.
				file = new File(url.toURI());
			} catch (URISyntaxException e) {
				file = new File(url.getPath());
			}
			
			if (file.isDirectory()) {
				return listDir(pkg, suffix, file);
			} else if (file.isFile() && (file.getName().endsWith(".jar") || file.getName().endsWith(".zip"))) {
				//*.jar, *.zip의 경우
				return listZip(pkg, suffix, file);
			}
		}
		
		// Non-file URLs and plain files other than .jar/.zip contribute nothing.
		return Collections.emptyList();
	}
	
	/**
	 * List files of given package in given zip file (using suffix filter).
	 * The given zip file must be a valid zip file in the filesystem!
	 * 
	 * @param pkg Package name (as a directory).
	 * @param suffix Expected file suffix
	 * @param jar JAR file to list
	 * @return List of names of files inside given package name (not including deeper hierarchy).
	 * All entries are prefixed by given <code>pkg</code>.
	 * @throws IOException
	 */
	private static List<String> listZip(String pkg, String suffix, File jar) throws IOException {
		// The stream is read entry by entry. It is closed in finally even when reading fails.
		ZipInputStream is = new ZipInputStream(new BufferedInputStream(new FileInputStream(jar)));
		try {
			List<String> result = new ArrayList<>();
			ZipEntry entry = null;
			while ((entry = is.getNextEntry()) != null) {
				String name = entry.getName();
				
				if (!entry.isDirectory() && name.startsWith(pkg)) {
					if (name.endsWith(suffix)) {
						String relName = getRelativePath(pkg, name);
						// Keeps only direct members of the package. For "com/foo",
						// "com/foo/A.class" gives "A.class" and is kept, while
						// "com/foo/bar/B.class" gives "bar/B.class" and is dropped.
						if (!relName.contains("/")) {
							result.add(name);
						}
					}
				}
			}
			
			return result;
		} finally {
			is.close();
		}
	}
	
	/**
	 * List files of given package in given directory (using suffix filter)
	 * 
	 * @param pkg Package name (as a directory).
	 * @param suffix Expected file suffix
	 * @param dir Directory to list
	 * @return List of names of files inside given package name (not inluding deeper hierarchy) as a relative path
	 * from given <code>dir</code> (ie. including <code>pkg</code> prefix).
	 */
	private static List<String> listDir(String pkg, String suffix, File dir) {
		File pkgDir = new File(dir, pkg);
		ArrayList<String> result = new ArrayList<>();
		if (pkgDir.exists() && pkgDir.isDirectory()) {
			File[] files = pkgDir.listFiles();
			for (File file : files) {
				if (file.getName().endsWith(suffix)) {
					// Paths are made relative to dir, not pkgDir, so the package prefix is part of
					// each name.
					result.add(getRelativePath(dir.getAbsolutePath(), file.getAbsolutePath()));
				}
			}
		}
		return result;		
	}
	
	private static String getRelativePath(final String basePath, final String path) {
		// A path no longer than base plus one separator has no remainder. It yields "" instead of
		// failing in substring.
		if (path.length() < basePath.length() + 1) {// +1 - '/' separator
			return "";
		}
		return path.substring(basePath.length() + 1);
	}
}

/*
 * Plug-in activator that keeps a static reference to the instance the framework creates. On start
 * it reads three extension points of this plug-in and fills the language contributor, module
 * resource loader and dependency advisor registries, in that order. Each contribution is handled
 * in its own try block, and failures are written to the plug-in log rather than thrown. Because of
 * this, one bad extension does not stop the rest from being registered.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.module.ILangContributor;
import com.dratania.lsps.modeler.module.LangContributorRegistry;
import com.dratania.lsps.modeler.module.ModuleResourceLoaderDescription;
import com.dratania.lsps.modeler.module.ModuleResourceLoadersRegistry;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class ModelerPlugin extends Plugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dratania.lsps.modeler.model";

	// name of the extension point name for Lang module contributors
	private static final String LANG_MODULE_CONTRIBUTOR_EXTENSION_POINT = "langContributors";
	// name of the element that represents Lang module contributor
	private static final String LANG_MODULE_CONTRIBUTOR = "langContributor";

   // The shared instance
   private static ModelerPlugin plugin;

   /**
    * The constructor
    */
	public ModelerPlugin() {
		// getDefault() returns null until the framework has constructed the activator.
		plugin = this;
	}
   
   public static ModelerPlugin getDefault() {
      return plugin;
   }

   public void start(BundleContext context) throws Exception {
      super.start(context);
      // super.start runs first, so getLog() is usable when registration errors are logged.
      registerExtensions();
   }

   /**
    * Nothing that start registered is removed from the registries here.
    */
   public void stop(BundleContext context) throws Exception {
      super.stop(context);
   }
   
   private void registerExtensions() {
      registerLangModuleContributors();
      registerModuleResourceLoaders();
	  registerDependencyAdvisors();
   }
   
   private void registerLangModuleContributors() {
      LangContributorRegistry registry = LangContributorRegistry.INSTANCE;
      IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
      // The extension point is looked up by namespace and simple name, so it resolves to the point
      // declared under PLUGIN_ID.
      IConfigurationElement[] elements = extRegistry.getConfigurationElementsFor(PLUGIN_ID, LANG_MODULE_CONTRIBUTOR_EXTENSION_POINT);
      for (IConfigurationElement element : elements) {
         // Only langContributor elements are used; any other element under this extension point is
         // ignored.
         if (!element.getName().equals(LANG_MODULE_CONTRIBUTOR)) {
            continue;
         }
         try {
            String id = element.getAttribute("id");
            // Instantiates the class named in the "class" attribute. Load or instantiation
            // failures arrive as a CoreException and are logged below.
            Object object = element.createExecutableExtension("class");
            try {
               // A class that loads but does not implement ILangContributor is logged with both
               // class names and is not registered.
               ILangContributor contributor = (ILangContributor) object;
               // The contributor is stored under the value of the "id" attribute.
               registry.put(id, contributor);
            } catch (ClassCastException e) {
               IStatus status = new Status(IStatus.ERROR, PLUGIN_ID,
                     MessageFormat.format("{0} does not implement {1}.", object.getClass(), ILangContributor.class), e);
               getLog().log(status);
            }
         } catch (CoreException e) {
            getLog().log(e.getStatus());
         }
      }
   }
   
	private void registerModuleResourceLoaders() {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IConfigurationElement[] configurationElements = extensionRegistry
				.getConfigurationElementsFor(PLUGIN_ID, "moduleResourceLoaders");
		ModuleResourceLoadersRegistry registry = ModuleResourceLoadersRegistry.INSTANCE;
		for (IConfigurationElement configurationElement : configurationElements) {
			// Read outside the try block, so an exception from this call is not caught by the
			// per-element handler.
			String fileMask = configurationElement.getAttribute("namePattern");
			try {
				String name = configurationElement.getAttribute("name");
				// A flag is true only when the attribute equals "true" in any letter case, for
				// example "TRUE". An absent attribute gives null, and equalsIgnoreCase(null)
				// returns false.
				boolean containsDiagrams = Boolean.toString(true).equalsIgnoreCase(
						configurationElement.getAttribute("containsDiagrams"));
				boolean containsExpressions = Boolean.toString(true).equalsIgnoreCase(
						configurationElement.getAttribute("containsExpressions"));
				boolean isRootVisible = Boolean.toString(true).equalsIgnoreCase(
						configurationElement.getAttribute("isRootVisible"));
				registry.registerLoader(new ModuleResourceLoaderDescription(
						name, fileMask, containsDiagrams, containsExpressions, isRootVisible));
			} catch (Exception e) {
				// Any exception from reading attributes or registering is logged with its message,
				// and the loop goes on to the next element.
				getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
			}
		}
	}
	
	private void registerDependencyAdvisors() {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IConfigurationElement[] configurationElements = extRegistry
				.getConfigurationElementsFor(PLUGIN_ID, "modelDependencyAdvisors");
		// Unlike the language contributors, elements here are not filtered by name; every
		// configuration element is instantiated.
		for (IConfigurationElement configurationElement : configurationElements) {
			try {
				Object object = configurationElement.createExecutableExtension("class");
				try {
					IDependencyAdvisor advisor = (IDependencyAdvisor) object;
					// Only objects that pass the IDependencyAdvisor cast reach the shared
					// registry.
					DependencyAdvisorRegistry.INSTANCE.register(advisor);
				} catch (ClassCastException e) {
					IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, MessageFormat.format(
							"{0} does not implement {1}.", object.getClass(), IDependencyAdvisor.class), e);
					getLog().log(status);
				}
			} catch (CoreException e) {
				getLog().log(e.getStatus());
			}
		}
	}
}

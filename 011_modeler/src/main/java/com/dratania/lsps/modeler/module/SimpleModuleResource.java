/*
 * Adapts an EMF Resource to the module resource interface. File name, extension and URI are read
 * from the resource's URI on each call, and the model is the resource's first root object. The
 * module-relative path is computed once in the constructor and then reused. Reading the file
 * content is not supported.
 */
package com.dratania.lsps.modeler.module;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Module file wrapping EMF resource
 */
public class SimpleModuleResource implements IModuleResource {

    private final Resource resource;
    private final IPath path;

    /**
     * Creates new instance from EMF resource
     *
     * @param resource EMF resource
     */
    public SimpleModuleResource(Resource resource) {
        this.resource = resource;
        // Computed once, so later changes to the resource's URI do not update this path.
        this.path = computePath();
    }

    /**
     * Joins the URI segments from index 4 onward, percent-decoded and separated by '/'. Example:
     * segments s0, s1, s2, s3, dir, a%20b.ext give dir/a b.ext; with four or fewer segments the
     * path is empty.
     */
    private IPath computePath() {
        URI uri = resource.getURI();
        StringBuilder result = new StringBuilder();
        int len = uri.segments().length;
        for (int i = 4; i < len; i++) {
            if(i > 4) {
                result.append('/');
            }
            result.append(URI.decode(uri.segment(i)));
        }
        return new Path(result.toString());
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.IModuleResource#getFileContent()
     */
    @Override
    public byte[] getFileContent() {
        // Always throws for this resource type.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.IModuleResource#getFileExtension()
     */
    @Override
    public String getFileExtension() {
        return resource.getURI().fileExtension();
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.IModuleResource#getFileName()
     */
    @Override
    public String getFileName() {
        return resource.getURI().lastSegment();
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.IModuleResource#getModel()
     */
    @Override
    public EObject getModel() {
        // Expects the resource to hold at least one root object; with empty contents get(0)
        // throws.
        return resource.getContents().get(0);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.IModuleResource#getModuleRelativePath()
     */
    @Override
    public IPath getModuleRelativePath() {
        return path;
    }

    @Override
    public URI getURI() {
        return resource.getURI();
    }
}

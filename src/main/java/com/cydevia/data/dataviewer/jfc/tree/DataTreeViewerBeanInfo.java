package com.cydevia.data.dataviewer.jfc.tree;

import com.cydevia.jfc.tree.JFCTreePanelBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

public class DataTreeViewerBeanInfo extends
        JFCTreePanelBeanInfo {

    /**
     * Classes loaded by name on first use and then cached.
     */
    static Class viewerAttribsEditorClass, dataTreeViewerClass;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Any exception returns null, which under the BeanInfo contract asks the introspector
            // to analyse the bean automatically. A missing class from loadClass is an Error and is
            // not caught here.
            PropertyDescriptor[] systemProps = super.getPropertyDescriptors();
            // Remove unwanted properties
            systemProps = removePropertyDescriptors(systemProps,
                new String[] {"SelectionRows", "SelectionMode"});

            // Model stays in the list but is hidden, because the model is built from the provider.
            PropertyDescriptor pd = getPropertyDescriptor(systemProps, "Model");
            pd.setHidden(true);

            // Application Properties
            PropertyDescriptor dProv = getPropertyDescriptor("DataProvider");
            dProv.setHidden(true);

            PropertyDescriptor dViewer = getPropertyDescriptor("DataViewer");
            dViewer.setHidden(true);

            PropertyDescriptor viewerAttribs = getPropertyDescriptor("ViewerAttribs");
            viewerAttribs.setPropertyEditorClass(viewerAttribsEditorClass == null ?
                (viewerAttribsEditorClass = 
                loadClass("com.cydevia.data.dataviewer.jfc.tree.ViewerAttribsEditor")) :
                viewerAttribsEditorClass);

            PropertyDescriptor searchOnDataVal =
                getPropertyDescriptor("SearchOnDataValue");

            // Inherited properties are combined with the four viewer-specific ones, and the
            // provider and viewer properties stay hidden.
            return super.add(systemProps, new PropertyDescriptor[] 
                {dProv, dViewer, viewerAttribs, searchOnDataVal});
        } catch (Exception e) {
            System.err.println("DataTreeViewerBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    /**
     * Gets the bean's <code>BeanDescriptor</code>.
     *
     * @return BeanDescriptor describing this bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(dataTreeViewerClass  == null ?
            (dataTreeViewerClass = 
            loadClass ("com.cydevia.data.dataviewer.jfc.tree.DataTreeViewer")) :
            dataTreeViewerClass);
        bd.setDisplayName("DataTreeViewer");
        return bd;
    }

    /**
     * Loads the class with the given name.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

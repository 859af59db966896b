/*
 * Describes the DataTreeViewer bean to JavaBeans introspection and builder tools. It starts from
 * the inherited property list, drops the selection properties and hides the model. It then hides
 * the data provider and data viewer properties, gives the viewer attributes a custom editor and
 * appends these descriptors.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import com.cydevia.jfc.tree.JFCTreePanelBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

public class DataTreeViewerBeanInfo extends
        JFCTreePanelBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Any exception returns null, which under the BeanInfo contract asks the introspector
            // to analyse the bean automatically.
            PropertyDescriptor[] systemProps = super.getPropertyDescriptors();
            // Remove unwanted properties
            systemProps = removePropertyDescriptors(systemProps,
                new String[] {"SelectionRows", "SelectionMode"});

            PropertyDescriptor pd = getPropertyDescriptor(systemProps, "Model");
            pd.setHidden(true);

            // Application Properties
            PropertyDescriptor dProv = getPropertyDescriptor("DataProvider");
            dProv.setHidden(true);

            PropertyDescriptor dViewer = getPropertyDescriptor("DataViewer");
            dViewer.setHidden(true);

            PropertyDescriptor viewerAttribs = getPropertyDescriptor("ViewerAttribs");
            // The editor works on the display/data column pairs that setViewerAttribs turns into
            // one tree level per pair.
            viewerAttribs.setPropertyEditorClass(ViewerAttribsEditor.class);

            PropertyDescriptor searchOnDataVal =
                getPropertyDescriptor("SearchOnDataValue");

            // The four descriptors are appended after the filtered inherited ones; only
            // searchOnDataVal and viewerAttribs stay visible to users.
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
        BeanDescriptor bd = new BeanDescriptor(DataTreeViewer.class);
        bd.setDisplayName("DataTreeViewer");
        return bd;
    }

}

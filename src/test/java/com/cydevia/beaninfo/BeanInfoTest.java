/*
 * Checks, for each of the three beans, that introspection finds a Bounds property edited by
 * BoundsEditor, that more than ten properties name an editor class, and that each such class can
 * be built with a no-argument constructor.
 */
package com.cydevia.beaninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cydevia.data.dataviewer.jfc.tree.DataTreeViewer;
import com.cydevia.editors.BoundsEditor;
import com.cydevia.jfc.tree.JFCTree;
import com.cydevia.jfc.tree.JFCTreePanel;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import org.junit.Test;

public class BeanInfoTest {

    @Test
    public void everyBeanGivesItsDescriptorsWithEditors() throws Exception {
        for (Class<?> bean : new Class<?>[] {JFCTree.class, JFCTreePanel.class, DataTreeViewer.class}) {
            PropertyDescriptor bounds = null;
            int withEditor = 0;
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean).getPropertyDescriptors()) {
                if (pd.getPropertyEditorClass() != null) {
                    withEditor++;
                    // newInstance throws when the editor class has no usable no-argument
                    // constructor, which fails the test.
                    assertNotNull(pd.getName(), pd.getPropertyEditorClass().getDeclaredConstructor().newInstance());
                }
                // The name must be exactly Bounds with a capital B, as the bean info supplies it,
                // not the lower-case name plain introspection would derive.
                if (pd.getName().equals("Bounds")) {
                    bounds = pd;
                }
            }
            assertNotNull(bean.getName(), bounds);
            assertEquals(BoundsEditor.class, bounds.getPropertyEditorClass());
            assertEquals(bean.getName(), true, withEditor > 10);
        }
    }
}

/*
 * Extends the component descriptor list with a Layout descriptor, edited by LayoutEditor and
 * placed after the inherited entries.
 */
package com.cydevia.beaninfo.awt;

import com.cydevia.editors.LayoutEditor;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all AWT
 * containers.
 */

public abstract class ContainerBeanInfo extends ComponentBeanInfo
{

    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        try
        {
            PropertyDescriptor[] superDescriptors = super.getPropertyDescriptors();
            PropertyDescriptor layout = getPropertyDescriptor("Layout");

            layout.setPropertyEditorClass( LayoutEditor.class );
            
            // If the inherited call returned null, add treats it as empty and the result holds
            // only Layout. A missing Layout fails at the setter above and yields null.
            return add(superDescriptors, new PropertyDescriptor[] {
                layout
            });
        } 
        catch (Exception e) {
            System.err.println("ContainerBeanInfo: unexpected exeption: " + e);
        }
        return null;
    }

}

package com.cydevia.beaninfo.awt;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all AWT
 * containers.
 */

public abstract class ContainerBeanInfo extends ComponentBeanInfo
{

    // property editor class, loaded by name on first use
    static Class layoutEditorClass;

    /**
     * Layout is added after everything ComponentBeanInfo returned. If that call returned null, add
     * treats it as empty and the result holds only Layout.
     */
    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        try
        {
            PropertyDescriptor[] superDescriptors = super.getPropertyDescriptors();
            PropertyDescriptor layout = getPropertyDescriptor("Layout");

            // The editor class is cached after its first load. NoClassDefFoundError is not an
            // Exception, so it passes the catch.
            layout.setPropertyEditorClass( layoutEditorClass == null ? 
                                           layoutEditorClass = loadClass("com.cydevia.editors.LayoutEditor") : 
                                           layoutEditorClass );
            
            return add(superDescriptors, new PropertyDescriptor[] {
                layout
            });
        } 
        catch (Exception e) {
            System.err.println("ContainerBeanInfo: unexpected exeption: " + e);
        }
        return null;
    }

    // loads a class by name, turning a missing class into NoClassDefFoundError
        static Class loadClass(final String s)
        {
               try { 
                return Class.forName(s); 
            } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        }
}

package com.cydevia.beaninfo.jfc;

import com.cydevia.beaninfo.awt.ContainerBeanInfo;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all Swing
 * components.
 */

public abstract class JFCComponentBeanInfo extends ContainerBeanInfo
{

    // property editor class, loaded by name on first use
	static Class jfcBorderEditorClass;

    /**
     * Adds common Swing properties after the container ones. Only Border is dereferenced, so any
     * other missing property is quietly dropped by add. A missing Border ends in the catch and
     * null is returned.
     */
    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        try 
        {
            PropertyDescriptor[] superDescriptors = super.getPropertyDescriptors();

            PropertyDescriptor lightWeightDescriptor = getPropertyDescriptor("Lightweight");
            PropertyDescriptor opaqueDescriptor = getPropertyDescriptor("Opaque");
            PropertyDescriptor toolTipDescriptor = getPropertyDescriptor("ToolTipText");
            PropertyDescriptor doubleBufferedDescriptor = getPropertyDescriptor("DoubleBuffered");
            PropertyDescriptor autoscrollsDescriptor = getPropertyDescriptor("Autoscrolls");
            PropertyDescriptor focusableDescriptor = getPropertyDescriptor("RequestFocusEnabled");
            PropertyDescriptor borderDescriptor = getPropertyDescriptor("Border");

            // The editor class is cached on first use. This calls the loadClass declared in this
            // class, which hides the one in ContainerBeanInfo.
            borderDescriptor.setPropertyEditorClass( jfcBorderEditorClass == null ?
                                                     jfcBorderEditorClass = loadClass("com.cydevia.editors.JFCBorderEditor") :
                                                     jfcBorderEditorClass );
            return super.add(superDescriptors, new PropertyDescriptor[] {
            	lightWeightDescriptor, opaqueDescriptor, toolTipDescriptor, doubleBufferedDescriptor, autoscrollsDescriptor, 
                borderDescriptor, focusableDescriptor
                } );

        } 
        catch (Exception e )
        {
            System.err.println("JFCComponentBeanInfo: unexpected exeption: " + e);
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

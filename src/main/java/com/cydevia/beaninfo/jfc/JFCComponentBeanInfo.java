/*
 * Adds Swing-specific descriptors after everything the container and component levels produce, and
 * gives Border the JFCBorderEditor. For a Swing bean the final order is the eight component
 * properties, then Layout, then these seven, with Border placed before RequestFocusEnabled.
 */
package com.cydevia.beaninfo.jfc;

import com.cydevia.beaninfo.awt.ContainerBeanInfo;
import com.cydevia.editors.JFCBorderEditor;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all Swing
 * components.
 */

public abstract class JFCComponentBeanInfo extends ContainerBeanInfo
{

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

            // Only Border is dereferenced, so if it is missing the method returns null through the
            // catch. Any other property that lacks a getter or setter becomes null and add drops
            // it.
            borderDescriptor.setPropertyEditorClass( JFCBorderEditor.class );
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

}

/*
 * Describes properties every AWT-style bean shares. It asks the base class for its descriptors,
 * builds eight more by name against the bean class, gives Locale, Cursor and Bounds their own
 * editors and hides Bounds, then merges the lists with add. Subclasses call this through super and
 * append to its result.
 */
package com.cydevia.beaninfo.awt;

import com.cydevia.editors.BoundsEditor;
import com.cydevia.editors.CursorEditor;
import com.cydevia.editors.LocaleEditor;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all AWT
 * components.
 */

public abstract class ComponentBeanInfo extends SimpleBeanInfo
{

    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        try
        {
            PropertyDescriptor[] superDescriptors = super.getPropertyDescriptors();
            PropertyDescriptor font        = getPropertyDescriptor("Font");
            PropertyDescriptor background  = getPropertyDescriptor("Background");
            PropertyDescriptor foreground  = getPropertyDescriptor("Foreground");
            PropertyDescriptor visible     = getPropertyDescriptor("Visible");
            PropertyDescriptor enabled     = getPropertyDescriptor("Enabled");
            PropertyDescriptor locale      = getPropertyDescriptor("Locale");
            PropertyDescriptor cursor      = getPropertyDescriptor("Cursor");
            PropertyDescriptor bounds      = getPropertyDescriptor("Bounds");

            // A missing Locale, Cursor or Bounds property leaves a null here, so this call throws
            // and the catch makes the whole method return null. A missing Font, Background,
            // Foreground, Visible or Enabled only gives a null that add drops.
            locale.setPropertyEditorClass( LocaleEditor.class );
            cursor.setPropertyEditorClass( CursorEditor.class );
            bounds.setPropertyEditorClass( BoundsEditor.class );

            bounds.setHidden(true);

            return super.add( new PropertyDescriptor[] {
            	font, background, foreground, visible, enabled, locale, cursor, bounds
            }, superDescriptors);
        } 
        catch (Exception e) {
            System.err.println("ComponentBeanInfo: unexpected exeption: " + e);
        }
        return null;
    }
}

package com.cydevia.beaninfo.awt;

import java.beans.PropertyDescriptor;

/**
 * This class takes care of some properties that are common to all AWT
 * components.
 */

public abstract class ComponentBeanInfo extends SimpleBeanInfo
{

    // property editor classes, loaded by name on first use
	static Class localeEditorClass;
	static Class cursorEditorClass;
	static Class boundsEditorClass;

    /**
     * Lists the properties shared by all AWT components, ahead of whatever the superclass returns.
     * Font, Background, Foreground, Visible and Enabled are simply left out when lookup gives
     * null, since add skips nulls. Locale, Cursor and Bounds are dereferenced below, so a missing
     * one ends in the catch and null is returned.
     */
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

            // The assignment inside the condition caches the editor class in the static field, so
            // the class is only loaded on the first call. A missing editor class raises
            // NoClassDefFoundError, an Error, which the catch below does not handle.
            locale.setPropertyEditorClass( localeEditorClass == null ? 
                                           localeEditorClass = loadClass("com.cydevia.editors.LocaleEditor") :
                                           localeEditorClass );
            cursor.setPropertyEditorClass( cursorEditorClass ==  null ? 
                                           cursorEditorClass = loadClass("com.cydevia.editors.CursorEditor") :
                                           cursorEditorClass );
            bounds.setPropertyEditorClass( boundsEditorClass ==  null ? 
                                           boundsEditorClass = loadClass("com.cydevia.editors.BoundsEditor")  :
                                           boundsEditorClass );

            bounds.setHidden(true);

            // Order is this class's descriptors first, then the superclass ones.
            return super.add( new PropertyDescriptor[] {
            	font, background, foreground, visible, enabled, locale, cursor, bounds
            }, superDescriptors);
        } 
        catch (Exception e) {
            System.err.println("ComponentBeanInfo: unexpected exeption: " + e);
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

/*
 * Base of the bean-info chain. It loads the bean's four icons at construction and answers getIcon
 * from them. It also gives subclasses helpers that build bound descriptors by name and that merge,
 * search and prune descriptor arrays. Each subclass supplies getBeanDescriptor, which is used both
 * for the bean class and for the icon file names. Lookups that fail print to standard error and
 * return null, and add later skips those nulls.
 */
package com.cydevia.beaninfo.awt;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Hashtable;

/**
 * An tiny enhancement of the java.beans.SimpleBeanInfo class that adds some
 * helpfull utilities.
 */

public abstract class SimpleBeanInfo extends java.beans.SimpleBeanInfo
{

    /**
     * Calls getBeanDescriptor from the constructor, so a subclass's implementation must work
     * before that subclass's own constructor body runs. Icon files are named after the
     * descriptor's name, so a name Foo gives FooIconColor16.gif. loadImage returns null for any
     * file it cannot find.
     */
    public SimpleBeanInfo()
    {
        String classname = getBeanDescriptor().getName();
        Class beanClass = getBeanClass();
        String resourceRoot = classname; 
            
        iconColor16 = loadImage(resourceRoot + "IconColor16.gif");
        iconColor32 = loadImage(resourceRoot + "IconColor32.gif");
        iconMono16 = loadImage(resourceRoot + "IconMono16.gif");
        iconMono32 = loadImage(resourceRoot + "IconMono32.gif");
        
        // make sure we have all four defaulted
        Image defaultIcon = null;
        // Only when none of the four sized icons exists is the shared Icon.gif tried, and if it is
        // missing too, all four stay null.
        if ( iconColor16 == null && iconColor32 == null && 
                iconMono16 == null && iconMono32 == null )
        {
            defaultIcon = loadImage(resourceRoot + "Icon.gif");
            iconColor16 = defaultIcon;
            iconColor32 = defaultIcon;
            iconMono16 = defaultIcon;
            iconMono32 = defaultIcon;
        }
        else
        {
            // first priority is color16
            if ( iconColor16 == null )
                if ( iconMono16 == null )
                    iconColor16 = defaultIcon;  // may be null
                else
                    iconColor16 = iconMono16;
                    
            // Here defaultIcon is null, so color16 came from mono16 or stayed null, and each
            // remaining slot copies a filled neighbour. Example: if only IconColor32 exists,
            // color16 and mono16 stay null, color32 keeps its image and mono32 copies the null
            // mono16.
            if ( iconMono16 == null )
                iconMono16  = iconColor16;
                    
            // if 32x no avail use 16x
            if ( iconColor32 == null )
                iconColor32 = iconColor16;
            if ( iconMono32 == null )
                iconMono32 = iconMono16;
        }
    }

    /**
     * Copies the non-null entries of table1, then those of table2, in order into an array that
     * findTotalLen sizes exactly, so no null slots remain. Either table may be null. Example: {a,
     * null} and {b} give {a, b}.
     */
    public PropertyDescriptor[] add(PropertyDescriptor[] table1, PropertyDescriptor[] table2)
    {
        PropertyDescriptor[] newTable = new PropertyDescriptor[findTotalLen(table1, table2)];
        int dstIndex = 0;
        
        if ( table1 != null )
        {
            for ( int i = 0 ; i < table1.length ; i++ )
                if ( table1[i] != null )
                    newTable[dstIndex++] = table1[i];
        }
                
        if ( table2 != null )
        {
            for ( int i = 0 ; i < table2.length ; i++ )
                if ( table2[i] != null )
                    newTable[dstIndex++] = table2[i];
        }
        
        return newTable;
    }

    private int findTotalLen(Object[] table1, Object[] table2)
    {
        int len = 0;
        
        if ( table1 != null )
        {
            for ( int i = 0 ; i < table1.length ; i++ )
                if ( table1[i] != null )
                    len++;
        }
                
        if ( table2 != null )
        {
            for ( int i = 0 ; i < table2.length ; i++ )
                if ( table2[i] != null )
                    len++;
        }
        
        return len;
    }

     /**
      * Matches names case-insensitively by keying a Hashtable on lower-cased names. When two
      * entries share a name, the later one wins. A null table or entry throws, and an unknown name
      * returns null.
      */
     public PropertyDescriptor getPropertyDescriptor(PropertyDescriptor table[], String propertyName)
     {
         Hashtable tempHash = new Hashtable();
         
         for ( int i = 0 ; i < table.length ; i++ )
            tempHash.put(table[i].getName().toLowerCase(), table[i]);
            
         return (PropertyDescriptor) tempHash.get(propertyName.toLowerCase());
     }

     public PropertyDescriptor[] removePropertyDescriptor(PropertyDescriptor[] table, String propertyName)
     {
        String[] criteria = new String[1];
        criteria[0] = propertyName;
        return removePropertyDescriptors(table, criteria);
     }

     /**
      * Names are compared lower-cased and unknown names are ignored, and entries that share a name
      * collapse to the last one. The result comes from the Hashtable's values, so its order is not
      * the input order.
      */
     public PropertyDescriptor[] removePropertyDescriptors(PropertyDescriptor[] table, String[] propertyNames)
     {
         Hashtable tempHash = new Hashtable();
         
         for ( int i = 0 ; i < table.length ; i++ )
            tempHash.put(table[i].getName().toLowerCase(), table[i]);
            
        for ( int j = 0 ; j < propertyNames.length ; j++ )
            tempHash.remove(propertyNames[j].toLowerCase());
        
        // reconstruct the array
        PropertyDescriptor newTable[] = new PropertyDescriptor[0];

        return (PropertyDescriptor[]) tempHash.values().toArray(newTable);
     }

     protected final PropertyDescriptor getPropertyDescriptor(String propertyName)
    {
        Class beanClass = getBeanClass();
        PropertyDescriptor pd;

        try 
        {
            // The two-argument constructor needs both a getter (or is method) and a setter for the
            // name. If either is missing it throws, and this method returns null.
            pd = new PropertyDescriptor(propertyName, beanClass);
            pd.setBound(true);
            return pd;
        } 
        catch (IntrospectionException e) 
        {
            System.err.println("Unable to get PropertyDescriptor for " + propertyName + " in class " + beanClass.getName());
            System.err.println("Reason given: " + e);
        }

        return null;
    }

     protected final IndexedPropertyDescriptor getIndexedPropertyDescriptor(String propertyName)
    {
        Class beanClass = getBeanClass();
        IndexedPropertyDescriptor pd;

        try 
        {
            pd = new IndexedPropertyDescriptor(propertyName, beanClass);
            pd.setBound(true);
            return pd;
        } 
        catch (Exception e) 
        {
            System.err.println("Unable to get IndexedPropertyDescriptor for " + propertyName + " in class " + beanClass.getName());
            System.err.println("Reason given: " + e);
        }

        return null;
    }

     protected final PropertyDescriptor getReadOnlyPropertyDescriptor(String propertyName)
    {
        Class beanClass = getBeanClass();
        PropertyDescriptor pd;

        try 
        {
            // Accessor names are built by plain concatenation, so the name must already be
            // capitalized: Foo looks for getFoo, and no is prefix is tried.
            pd = new PropertyDescriptor(propertyName, beanClass, "get" + propertyName, null);
            pd.setBound(true);
            return pd;
        } 
        catch (Exception e) 
        {
            System.err.println("Unable to get ReadOnlyIndexedPropertyDescriptor for " + propertyName + " in class " + beanClass.getName());
            System.err.println("Reason given: " + e);
        }

        return null;
    }

     protected final PropertyDescriptor getWriteOnlyPropertyDescriptor(String propertyName)
    {
        Class beanClass = getBeanClass();
        PropertyDescriptor pd;

        try 
        {
            pd = new PropertyDescriptor(propertyName, beanClass, null, "set" + propertyName);
            pd.setBound(true);
            return pd;
        } 
        catch (Exception e) 
        {
            System.err.println("Unable to get WriteOnlyPropertyDescriptor for " + propertyName + " in class " + beanClass.getName());
            System.err.println("Reason given: " + e);
        }

        return null;
    }

    private Class getBeanClass()
    {
        return this.getBeanDescriptor().getBeanClass();
    }
    
    /**
     * The empty starting list for subclasses' super chain, which they append to.
     */
    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        return new PropertyDescriptor[0];
    }

    public abstract BeanDescriptor getBeanDescriptor();
    
    /**
     * Returns the icons fixed in the constructor for the four standard kinds. Any other kind goes
     * to the superclass, which answers null.
     */
    public Image getIcon(int iconKind)
    {
        if ( iconKind == BeanInfo.ICON_COLOR_16x16 )
            return iconColor16;
        else if ( iconKind == BeanInfo.ICON_COLOR_32x32 )
            return iconColor32;
        else if ( iconKind == BeanInfo.ICON_MONO_16x16 )
            return iconMono16;
        else if ( iconKind == BeanInfo.ICON_MONO_32x32 )
            return iconMono32;
        else
            return super.getIcon(iconKind);
    }
    
    /**
     * Set only in the constructor, after its fallback rules. Any of these may be null if no icon
     * file was found.
     */
    private Image iconColor16;
    private Image iconColor32;
    private Image iconMono16;
    private Image iconMono32;
}

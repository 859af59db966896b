/*
 * Edits java.awt.Cursor bean properties by mapping a fixed list of fourteen predefined cursor
 * types to their display names and back. The constructor fills two static arrays that line up by
 * index with the type list. getTags, setAsText and getAsText read those arrays, and
 * getJavaInitializationString turns the current value into a constructor expression.
 */
package com.cydevia.editors;

import java.awt.Cursor;
import java.beans.PropertyEditorSupport;

public class CursorEditor extends PropertyEditorSupport {
   /**
    * Predefined cursor type constants. Position i here pairs with position i in m_nValues and
    * m_strDisplay.
    */
   static final int[] m_strInit              = {
      Cursor.CROSSHAIR_CURSOR,       Cursor.DEFAULT_CURSOR,
      Cursor.E_RESIZE_CURSOR,        Cursor.HAND_CURSOR,
      Cursor.MOVE_CURSOR,            Cursor.N_RESIZE_CURSOR,
      Cursor.NE_RESIZE_CURSOR,       Cursor.NW_RESIZE_CURSOR,
      Cursor.S_RESIZE_CURSOR,        Cursor.SE_RESIZE_CURSOR,
      Cursor.SW_RESIZE_CURSOR,       Cursor.TEXT_CURSOR,
      Cursor.W_RESIZE_CURSOR,        Cursor.WAIT_CURSOR
   };

   static final String[]           m_strDisplay = new String[m_strInit.length];

   static final Cursor[]           m_nValues    = new Cursor[m_strInit.length];

   protected String                strJavaInitializationStringPrefix = "";

   /**
    * Every construction refills the shared static arrays. The contents come out the same each
    * time, so any instance can serve lookups.
    */
   public CursorEditor() {
      for (int i = 0; i < m_strInit.length; i++)
         m_nValues[i] = new Cursor(m_strInit[i]);

      for (int i = 0; i < m_nValues.length; i++)
         m_strDisplay[i] = m_nValues[i].getName();
   }

   /**
    * Builds the expression from the numeric type. For example, a HAND_CURSOR value yields "new
    * java.awt.Cursor(12)", and a null value falls back to the default cursor's type 0. The prefix
    * field is prepended unchanged.
    */
   public String getJavaInitializationString() {
      Cursor[] nValues = m_nValues;
      String[] strDisplay = m_strDisplay;

      Cursor   value   = (Cursor)getValue();
      String  initCursor = "";
      
      if (value != null) {
         initCursor = new String("new java.awt.Cursor(@cursortype@)");
         initCursor = initCursor.
                    replaceAll("@cursortype@",""+value.getType());
      } 
      else {
         Cursor defCursor = Cursor.getDefaultCursor();
         initCursor = new String("new java.awt.Cursor(@cursortype@)");
         initCursor = initCursor.
                     replaceAll("@cursortype@",""+defCursor.getType());
      }
      return strJavaInitializationStringPrefix + initCursor;
   }

   @Override
   public String[] getTags() {
      // Hands out a copy so callers cannot change the shared display list.
      return m_strDisplay.clone();
   }

   @Override
   public void setAsText(String value) {
      String[] strDisplay = m_strDisplay;
      Cursor[] nValues = m_nValues;

      // Matching ignores case. Text that matches no name leaves the value unchanged, and a null
      // argument throws NullPointerException at toLowerCase.
      for (int i = 0; i < strDisplay.length; i++) {
         if (strDisplay[i].toLowerCase().equals(value.toLowerCase())) {
            setValue(new Cursor(nValues[i].getType()));
            return;
         }
      }
   }

   @Override
   public String getAsText() {
      String[] strDisplay = m_strDisplay;
      Cursor[] nValues = m_nValues;

      Cursor value = (Cursor)getValue();
      if (value != null) {
         for (int i = 0; i < nValues.length; i++) {
            if (value.getType() == nValues[i].getType())
               return strDisplay[i];
         }
      }
      // Index 1 holds the DEFAULT_CURSOR name. It is returned for a null value or for a type
      // outside the list, such as a custom cursor.
      return strDisplay[1];
   }
}

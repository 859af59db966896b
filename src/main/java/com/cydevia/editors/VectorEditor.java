/*
 * Edits a list of strings as a bean property. The list is kept in an ExtVector, which a VectorGUI
 * built on demand changes through the add, edit, remove, exchange and move methods. Each change
 * that succeeds fires a property change. Values come in through setValue as a new ExtVector built
 * from a Vector and go out as a clone. getJavaInitializationString rebuilds the list from
 * ExtVector.makeVectorToString.
 */
package com.cydevia.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;
import java.util.Vector;

public class VectorEditor extends PropertyEditorSupport
{
  VectorGUI    gui = null;
  ExtVector   m_values = null;

  public VectorEditor()
  {
    m_values = new ExtVector();
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  public boolean isPaintable()
  {
    return true;
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {
    gfx.setColor(Color.blue);
    // Each corner arc is a third of its side, e.g. a 90x30 box gets arcs of 30 and 10.
    gfx.fillRoundRect(box.x, box.y, box.width, box.height, box.width/3, box.height/3);
    gfx.setColor(Color.black);
    gfx.drawRoundRect(box.x, box.y, box.width, box.height, box.width/3, box.height/3);
    // Inverting Color.blue (0,0,255) gives yellow (255,255,0) for the text.
    gfx.setColor(new Color(255 - Color.blue.getRed(),
                           255 - Color.blue.getGreen(),
                           255 - Color.blue.getBlue()));
    String text = "Click to edit..";
    FontMetrics fm = gfx.getFontMetrics();
    int x = (box.width - fm.stringWidth(text))/2;
    // Puts the baseline so the text sits centred, e.g. height 20, ascent 12, descent 4 gives y =
    // 14.
    int y = (box.height + fm.getMaxAscent() - fm.getMaxDescent())/2;
    gfx.drawString(text, box.x+x, box.y+y);
  }


  public Component getCustomEditor()
  {
    // Each call builds a new VectorGUI and replaces the one held in gui.
    gui = new VectorGUI(this);
    return gui;
  }

  public String getJavaInitializationString()
  {
    return "new " + m_values.getClass().getName() + "(\"" +
            ExtVector.makeVectorToString(m_values) + "\")";
  }

  public String getAsText()
  {
    return null;
  }

  public void setValue(Object o)
  {
    // A non-Vector throws ClassCastException, and no property change is fired here.
    m_values = new ExtVector((Vector)o);
  }

  public Object getValue()
  {
    return m_values.clone();
  }

  public boolean addString(String name)
  {
    if (m_values == null) m_values = new ExtVector();
    m_values.addElement(name);

    firePropertyChange();
    return true;
  }

  public boolean editString(String name, int idx)
  {
    if (m_values == null) m_values = new ExtVector();
    m_values.setElementAt(name, idx);

    firePropertyChange();
    return true;
  }

  public boolean removeString(String name)
  {
    if (m_values == null) return false;
    m_values.remove(name);

    firePropertyChange();
    return true;
  }

  public boolean removeItem(int idx)
  {
    if (m_values == null) return false;
    m_values.removeItem(idx);

    firePropertyChange();
    return true;
  }

  public boolean removeAll()
  {
    if (m_values == null) return false;
    m_values.removeAllElements();

    firePropertyChange();
    return true;
  }

  public void exchange(int idx1, int idx2)
  {

    // Unlike removeItems and moveItems, this has no null guard or catch, so exceptions from
    // ExtVector reach the caller.
    m_values.exchange(idx1, idx2);
    firePropertyChange();
  }

  public boolean removeItems(int[] idxs)
  {
    try
    {
      // Any exception from ExtVector returns false and skips the change event.
      m_values.removeItems(idxs);
      firePropertyChange();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }

  }

  public boolean moveItems(int direction, int[] idxs)
  {
    try
    {
      m_values.moveItems(direction, idxs);
      firePropertyChange();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public String toString()
  {
    String str = "VectorEditor : Vector[";
    for (int i = 0; i < m_values.size(); i++)
      str += " " + m_values.elementAt(i);
    str += "]";
    return str;
  }
}

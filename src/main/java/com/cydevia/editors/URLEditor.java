package com.cydevia.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.net.URL;

public class URLEditor extends ExtFileDialog implements PropertyEditor
{	
	protected	boolean		m_bAddProtocol	= true;
	private		PropertyChangeSupport m_pchange;
	private final static String prot		       = "file:///";

	public URLEditor()
  	{
	  	this(null, null);
  	}

  	public URLEditor(String path)
  	{
	  	this(path, null);
  	}
  
  	public URLEditor(String[] extArray)
  	{
	  	this(null, extArray);
  	}
  
  	public URLEditor(String path, String[] extArray)
  	{
	  	this(path, extArray, true);
  	}

  	public URLEditor(boolean bAddProtocol)
  	{
	  	this(null, null, bAddProtocol);
  	}

  	public URLEditor(String path, String[] extArray, boolean bAddProtocol)
  	{
		// Every other constructor delegates here, so m_pchange is set before any listener method
		// can run.
		super(path, extArray);
		m_bAddProtocol = bAddProtocol;
		m_pchange = new PropertyChangeSupport(this);
  	}

	// PropertyEditor interface methods
  	public String getAsText()
	{
		return getCurrentPath();
	}

	public void setAsText(String s)
	{
		setCurrentPath(s);
	}

	public Object getValue()
	{
	  	return getCurrentPath();
  }

  public void setValue(Object o)
  {
		// A value that is not a String throws ClassCastException; null is stored as an empty path.
		setCurrentPath((String)o);
  }

  public String[] getTags()
  {
	  	return null;
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
		m_pchange.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
		m_pchange.removePropertyChangeListener(l);
  }

  public boolean supportsCustomEditor()
  {
		return true;
  }

  public Component getCustomEditor()
  {
		return this;
  }

  public boolean isPaintable()
  {
	  	return true;
  }

  public void paintValue(Graphics g, Rectangle rc)
  {
		TextCenterer.centerVert(g, rc, getCurrentPath());
  }

  public String getJavaInitializationString()
  {
		// Quotes the path and passes it to makeInitStr, which replaces each run of backslashes
		// with two, for use as a Java string literal.
		return StringManager.makeInitStr('"' + getCurrentPath() + '"');
  }

  protected void pathChanged()
  {
		m_pchange.firePropertyChange("", null,
         getCurrentPath());
  }

  public void setCurrentPath(String path)
  {
		if (path == null)
	  		path = "";

		if (path.startsWith(prot))
		  	path = path.substring(prot.length());

		setFile(path.replace('\\', '/'));
  }

  public String getCurrentPath()
  {
	  	String file = getFile();
	  	if (m_bAddProtocol)
      {
		  	boolean bValid = true;
		  	try { new URL(file); } catch (Exception ex2) { bValid = false; }
        
		  	if (!bValid)
		    	file = prot + file;
      }
	  	return file;
  }
}

/*
 * Property editor for a DataObject value. It paints a labelled box for property sheets, supplies a
 * ViewerAttribsPanel as its custom editor and turns the current value back into Java source. The
 * panel reads the value from this editor when it is built and writes every table change back
 * through setValue, so the value must already be a DataObject before getCustomEditor is called.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;

public class ViewerAttribsEditor extends PropertyEditorSupport{
	private ViewerAttribsPanel panel;
	

	public ViewerAttribsEditor() {
		super();
	}

	    /**
	     * Under the PropertyEditor contract, null means the value cannot be edited as plain text.
	     */
	    public String getAsText()

	    {

			return null;

	    }

	    public String[] getTags(){
	    	return null;
	    }

	      public boolean isPaintable()

	    { 
	        return true;

	    }

	    public Component getCustomEditor()

	    {

			// A new panel is built on each call, so it always starts from the current value.
			panel = new ViewerAttribsPanel(this);	

			return panel;

	    }

	    /**
	     * Builds a constructor call from the value's names and table. For names {"a","b"} and rows
	     * {{"x","y"}} the result is new <DataObject class name>(new String[]{"a","b"},new
	     * String[][]{{"x","y"}}). Only the first two cells of each row are written, so every row
	     * needs at least two.
	     */
	    public String getJavaInitializationString()

	    {

			DataObject obj = (DataObject)getValue();
			String colNames = null;
			String tabData = null;
			String[] names = obj.getColumnNames();
			String[][] tab = obj.getTableData();
			
			//encode the column names to be added to the DataObject init string

			colNames = "new String[]{";
			if(names!=null){
				if(names.length==1){
					colNames = colNames +("\"") +names[0] +("\"") +("}");
				}else{
					for(int i=0; i<names.length; i++){
						if(i == names.length-1){
							colNames = colNames +("\"") +names[i] +("\"");
						}else{
							colNames = colNames +("\"") +names[i] +("\"") +(",");
						}
					}	
					colNames = colNames +("}");
				}
			}else{
				colNames = colNames +("}");
			}

			//encode the column and data values to be added to the DataObject init string
			tabData = "new String[][]{";
			if(tab!=null){
				if(tab.length==1){
					tabData = tabData +("{\"") +tab[0][0] +("\"") +(",") +("\"") +tab[0][1] +("\"") +("}");
					tabData = tabData +("}");	
				}else{
					for(int i=0; i<tab.length; i++){
						if(i == tab.length-1){
							tabData = tabData +("{\"") +tab[i][0] +("\"") +(",") +("\"") +tab[i][1] +("\"") +("}");
						}else{
							tabData = tabData +("{\"") +tab[i][0] +("\"") +(",") +("\"") +tab[i][1] +("\"") +("},");
						}
					}	
					tabData = tabData +("}");
				}
			}else{
				// A null table becomes one empty inner array, {{}}, while null names give an empty
				// {}.
				tabData = tabData +("{}");
				tabData = tabData +("}");
			}

			return "new "+ DataObject.class.getName()
						+"(" +colNames +"," +tabData +")";
	    }

	    public void paintValue(Graphics gfx, Rectangle box)

	    {
			gfx.setColor(Color.red);
	        gfx.translate(box.x,box.y);

	        gfx.draw3DRect(0,0,box.width-1,box.height-1,true);

	        gfx.setColor(Color.black);

	        gfx.setFont(new Font("SansSerif",Font.PLAIN,10));

	        gfx.drawString("Click For Viewer Attribs",8,10);

	    }

	    public boolean supportsCustomEditor()

	    {

			return true;

	    }

	    public void propertyChange(java.beans.PropertyChangeEvent evt)

	    { 
	        firePropertyChange();

	    }
}

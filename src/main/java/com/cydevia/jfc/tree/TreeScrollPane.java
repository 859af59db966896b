/*
 * A JScrollPane that shows a JFCTree and keeps a Lightweight flag. Setting the flag only fires a
 * Lightweight property change and repaints; the shown code never reads it.
 */
package com.cydevia.jfc.tree;

import javax.swing.JScrollPane;

public class TreeScrollPane extends JScrollPane {
	private transient boolean m_bLightweight;

//constructors
	public TreeScrollPane()	{ this(null); }
	
	public TreeScrollPane(JFCTree jfcTree) { super(jfcTree); }

//methods
	public void setLightweight(boolean bLightweight) {
		boolean bOldValue=m_bLightweight;
		m_bLightweight=bLightweight;
		firePropertyChange("Lightweight", new Boolean(bOldValue), new Boolean(bLightweight));
		repaint();
	}

	public boolean isLightweight() { return(m_bLightweight); }
}

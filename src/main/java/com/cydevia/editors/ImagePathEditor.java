/*
 * Specializes URLEditor to gif and jpg files by putting an ImagePreviewCanvas into the preview
 * container and hiding the accept-all filter. On each path change it reloads the preview before
 * calling the superclass hook.
 */
package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.Container;

public class ImagePathEditor extends URLEditor
{
	public ImagePathEditor()
	{
		this(true);
	}

	public ImagePathEditor(boolean bRequired)
	{
		this(null, bRequired);
	}

	public ImagePathEditor(String initialDir)
	{
		this(initialDir, true);
	}

	public ImagePathEditor(String initialDir, boolean bRequired)
	{
		super(initialDir, EXT, bRequired);
		Container container = getPreviewContainer();
		m_canvasPreview = new ImagePreviewCanvas();
		container.setLayout(new BorderLayout());
		container.add(m_canvasPreview, BorderLayout.CENTER);
		setAcceptAllFileFilterUsed(false);
	}

	protected void pathChanged()
	{
		m_canvasPreview.setImagePath(getCurrentPath());
		super.pathChanged();
	}

	private ImagePreviewCanvas m_canvasPreview;
	private static String[] EXT = {"gif", "jpg"};
}

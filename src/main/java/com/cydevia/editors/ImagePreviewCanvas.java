/*
 * Draws a red frame with an ImageShape inside it that shows the image named by setImagePath;
 * HandlerClass keeps the shape's bounds in step with the canvas size.
 */
package com.cydevia.editors;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class ImagePreviewCanvas extends Canvas
{
	public ImagePreviewCanvas()
	{
		super();
		m_imageShape = new ImageShape();
		m_imageShape.setImage(null);
		m_imageShape.setStretching(4);
		addComponentListener(new HandlerClass(this));
	}

	public void setImagePath (String imagePath)
	{
		Image image = null;
		int currentWidth = -1;
		int currentHeight = -1;
		// A null or empty path clears the image; otherwise ImageManager loads it, waiting
		// according to its default.
		if (imagePath != null && !imagePath.equals(""))
		{
			image = ImageManager.tryURLAndGetImage(imagePath);
			currentWidth = getSize().width;
			currentHeight = getSize().height;
			if (currentWidth <= 0) { currentWidth = 10; }
			if (currentHeight <= 0) { currentHeight = 10; }
		}
		changeBounds();
		m_imageShape.setImage(image);
	}

	public void changeBounds()
	{
    	// Insets the shape one pixel inside the red frame, e.g. a 210x210 canvas gives a 207x207
    	// shape at (1,1).
    	m_imageShape.setBounds(1, 1, getSize().width - 3, getSize().height - 3);
    	repaint();
	}

	public void paint(Graphics g)
	{
		g.setColor(Color.red);
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
		m_imageShape.draw(false, this, g);
	}

	//ImageObserver interface
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
	{
		boolean bRet = false;
		// Returning true while the image is still arriving keeps updates coming; once all bits are
		// in, or loading aborted or failed, it repaints once more and returns false.
		if ((infoflags & (ALLBITS | ABORT | ERROR)) == 0)
		{
			repaint(x, y, width, height);
			bRet = true;
		}
		else
		{
			repaint(x, y, width, height);
		}
		return bRet;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(210, 210);
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(70, 70);
	}

	private ImageShape m_imageShape;
}

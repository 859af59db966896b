/*
 * Holds an image at a rectangle and keeps one cached scaled copy of it, sized by a stretch mode.
 * setBounds, setImage and setStretching rebuild that copy through getScaledImage, and the draw and
 * drawInCenter methods call it again with the size they paint into. getScaledImage asks getStretch
 * which axes to fit, using either the fixed flags or, under AUTOFIT, a choice based on the target
 * size. It records the copy's real size in m_dimScaledImage and the requested size in oldWidth and
 * oldHeight, so it can skip rebuilds that would not change the result.
 */
package com.cydevia.editors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

public class ImageShape implements ViewableShape
{
    /**
     * Bounds in pixels; w and h are also the target size for the cached copy.
     */
    int x, y, w, h;
    /**
     * image is the source; scaledImage is the single cached resized copy, which each rebuild in
     * getScaledImage replaces.
     */
    Image image, scaledImage;
    int stretching = ImageStretch.DEFAULT;
    /**
     * Fixed stretch flags set by setStretching; both stay false for NONE and AUTOFIT, so under
     * AUTOFIT getStretch chooses per size.
     */
    boolean m_bStretchHorz = false, m_bStretchVert = false;
    /**
     * Real size of the last scaled copy, which drawInCenter reads to center it.
     */
    Dimension m_dimScaledImage = new Dimension(1, 1);

    /**
     * Bit values combined in getStretch's result, where 3 means both axes.
     */
    private final int HORZSTRETCH = 1;
    private final int VERTSTRETCH = 2;

    /**
     * Requested size of the last rebuild; the starting -1 never equals a real size.
     */
    int oldHeight = -1;
    int oldWidth = -1;

    public ImageShape()
    {
	// stretching already starts at DEFAULT, so setStretching returns at once here and both flags
	// stay false, as AUTOFIT needs.
	this(ImageStretch.DEFAULT);
    }
    
    public ImageShape(int stretching)
    {
	image = null;
	setStretching(stretching);
    }
    
    public String toString()
    {
	String strRet;

	strRet = "[Bounds=" + x + "," + y + "," + w + "," + h + "]";
	strRet += "[old=" + oldWidth + "," + oldHeight + "]";
	strRet += "[Stretching=" + stretching + "-" + m_bStretchHorz + "," +
	    m_bStretchVert + "]";
	strRet += "[Image=" + image + "]";
	strRet += "[ScaledImage=" + scaledImage + "]";

	return strRet;
    }

    public Rectangle getBounds()
    {
	return new Rectangle(x, y, w, h);
    }

    public boolean contains(int x1, int y1)
    {
	return new Rectangle(x, y, w, h).contains(x1, y1);
    }

    public void setBounds(double xNew, double yNew, double wNew, double hNew)
    {
	// The casts truncate toward zero, so 12.9 becomes 12.
	x = (int)xNew;
	y = (int)yNew;
	w = (int)wNew;
	h = (int)hNew;

	scaledImage = getScaledImage(image, null, w, h);
    }

	public void setBounds(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;

		scaledImage = getScaledImage(image, null, this.w, this.h);
	}

    public void setImage(Image im)
    {
	// Setting the same image again keeps the current cache.
	if (image != null && image.equals(im))
	    return;

	// flush lets AWT release the pixel data of the outgoing image and copy before they are
	// replaced.
	if (image != null)
	    image.flush();

	if (scaledImage != null) {
	    scaledImage.flush();
	    scaledImage = null;
	}

	image = im;
	scaledImage = getScaledImage(image, null, w, h);
    }

    public Image getScaledImage()
    {
	return getScaledImage(image, null, w, h);
    }
    
    public Image getScaledImage(Image image, ImageObserver imageobs, int wNew,
		int hNew)
    {
	if (image == null)
	    return null;

	int nStretch = getStretch(wNew, hNew, imageobs);
	boolean bStretchHorz = (nStretch & HORZSTRETCH) != 0;
	boolean bStretchVert = (nStretch & VERTSTRETCH) != 0;

	// Rebuild only when there is no cache or a stretched axis changed size. A size change on an
	// unstretched axis reuses the cached copy, except under AUTOFIT, where any size change may
	// switch the fit to the other axis.
	if (scaledImage == null ||
	    (oldWidth != wNew && bStretchHorz) ||
	    (oldHeight != hNew && bStretchVert) ||
	    (stretching == ImageStretch.AUTOFIT && (oldWidth != wNew || oldHeight != hNew))) {
	    int wIm = image.getWidth(imageobs);
	    int hIm = image.getHeight(imageobs);

	    int newWidth, newHeight;
	    switch (nStretch) {
		case HORZSTRETCH:
		    newWidth = wNew;
		    m_dimScaledImage.width = wNew; // just what I want
		    // A negative height makes getScaledInstance derive the height from the width and keep
		    // the aspect ratio, so a 200x100 image at width 50 becomes 25 high (100*50/200).
		    newHeight = -hNew;
		    // I want to know the height
		    m_dimScaledImage.height = hIm * wNew / wIm;
		    break;
		case VERTSTRETCH:
		    newWidth = -wNew;
		    newHeight = hNew;
		    m_dimScaledImage.width = newHeight;
		    m_dimScaledImage.width = wIm * hNew / hIm;
		    break;
		case HORZSTRETCH | VERTSTRETCH:
		    newWidth = wNew;
		    m_dimScaledImage.width = wNew; // just what I want
		    newHeight = hNew;
		    m_dimScaledImage.height = hNew; // just what I want
		    break;
		default:
		    // When no axis is stretched, the copy keeps the image's natural size.
		    newWidth = wIm;
		    m_dimScaledImage.width = wIm; // just what I have
		    newHeight = hIm;
		    m_dimScaledImage.height = hIm; // just what I have
		    break;
	    }

	    // A zero target size falls back to the natural size instead of asking for a zero-size
	    // copy.
	    if (newWidth == 0 || newHeight == 0) {
		newWidth = wIm;
		newHeight = hIm;
	    }
	    
	    scaledImage = image.getScaledInstance(newWidth, newHeight,
		Image.SCALE_FAST);
	    // Records the real size: a negative request is replaced by the size proportional to the
	    // other axis.
	    if (newWidth >= 0)
		m_dimScaledImage.width = newWidth;
	    else
		m_dimScaledImage.width = wIm * newHeight / hIm;

	    if (newHeight >= 0)
		m_dimScaledImage.height = newHeight;
	    else
		m_dimScaledImage.height = hIm * newWidth / wIm;
	    
	    // Stores the requested size, not the resulting one, because the rebuild check compares it
	    // with the next request.
	    oldWidth = wNew;
	    oldHeight = hNew;
	    if (scaledImage != null)
		ImageManager.waitForImage(scaledImage);
	}

	return scaledImage;
    }
    
    public void draw(ImageObserver imageobs, Graphics g)
    {
	draw(true, imageobs, g);
    }
    
    /**
     * Scales to the given size rather than the shape's bounds and stores that copy in the shared
     * cache, so a later call at the bounds size may rebuild it.
     */
    public void draw(boolean bResize, ImageObserver o, Graphics g,
	int x, int y, int wNew, int hNew)
    {
	if (image != null) {
	    scaledImage = getScaledImage(image, o, wNew, hNew);
	    if (scaledImage != null)
		g.drawImage(scaledImage, x, y, o);
	}
    }

    public void draw(ImageObserver imageobs, Graphics g, int x, int y,
	    int wNew, int hNew)
    {
	draw(true, imageobs, g, x, y, wNew, hNew);
    }

    public void draw(boolean bResize, ImageObserver imageobs, Graphics g)
    {
	if (image != null) {
	    scaledImage = getScaledImage(image, imageobs, w, h);
	    if (scaledImage != null)
		g.drawImage(scaledImage, x, y, imageobs);
	}
    }

    public void drawInCenter(ImageObserver imageobs, Graphics g)
    {
	drawInCenter(imageobs, g, x, y, w, h);
    }

    public void drawInCenter(ImageObserver imageobs, Graphics g,
	    int x, int y, int wNew, int hNew)
    {
	scaledImage = getScaledImage(image, imageobs, wNew, hNew);
	if (scaledImage != null) {
	    // A 50x40 box holding a 50x25 copy gives offsets 0 and 7.
	    int xIm = (wNew - m_dimScaledImage.width) / 2;
	    int yIm = (hNew - m_dimScaledImage.height) / 2;

	    g.drawImage(scaledImage, x + xIm, y + yIm, imageobs);
	}
    }
    
    public void setStretching(int v)
    {
	// Setting the same mode again keeps the flags and the cache.
	if (v == stretching)
	    return;

	scaledImage = null;
	stretching = v;
	switch (v) {
	    case ImageStretch.HORZ:
		m_bStretchHorz = true;
		m_bStretchVert = false;
		break;
	    case ImageStretch.VERT:
		m_bStretchHorz = false;
		m_bStretchVert = true;
		break;
	    case ImageStretch.BOTH:
		m_bStretchHorz = true;
		m_bStretchVert = true;
		break;
	    default:
		m_bStretchHorz = false;
		m_bStretchVert = false;
		break;
	}

	if (scaledImage != null) {
	    scaledImage.flush();
	    scaledImage = null;
	}

	// Rebuilds at once for the current bounds; the result stays null while no image is set.
	scaledImage = getScaledImage(image, null, w, h);
    }

    private int getStretch(int width, int height, ImageObserver img)
    {
	int nRet = 0;

	if (m_bStretchHorz)
	    nRet |= HORZSTRETCH;
	if (m_bStretchVert)
	    nRet |= VERTSTRETCH;

	// With a 200x100 image, a 50x40 box gives a proportional height of 25, which is at most 40, so
	// it fits horizontally. A 100x30 box gives 50, which exceeds 30, so it fits vertically.
	if (nRet == 0 && image != null && stretching == ImageStretch.AUTOFIT) {
	    // fit horizontally if the proportional height fits, else vertically
	    int hNew = image.getHeight(img) * width /
		image.getWidth(img);
	    if (hNew <= height)
		nRet |= HORZSTRETCH;
	    else
		nRet |= VERTSTRETCH;
	}
	
	return nRet;
    }
}

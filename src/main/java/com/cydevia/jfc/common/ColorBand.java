/*
 * Label that paints a filled circle in bandColor, centred in the component, on top of its normal
 * JLabel content.
 */
package com.cydevia.jfc.common;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;

public class ColorBand extends JLabel
{
	/**
	 * While null no circle is drawn; a new color shows on the next paint.
	 */
	private Color bandColor = null;

	/**
	 * Method ColorBand()
	 * 
	 */
	public ColorBand()
	{
	}

	/**
	 * Method paint()
	 * 
	 * @param g
	 */
	public void paint(Graphics g)
	{
		// The label paints first, so the circle covers its text or icon.
		super.paint(g);

		if (bandColor != null)
		{
			g.setColor(bandColor);

			Rectangle r = getBandRect();

			g.fillOval(r.x, r.y, r.width, r.height);
		}
	}

	/**
	 * Method getBandRect()
	 * 
	 * @return Rectangle
	 */
	private Rectangle getBandRect()
	{
		int       iWidth  = getWidth();
		int       iHeight = getHeight();
		// The diameter is the shorter side, centred along the longer one; e.g. 100x40 gives a
		// 40-pixel circle at x 30, y 0.
		int       iMinLen = Math.min(iWidth, iHeight);
		int       iX      = (iWidth - iMinLen) / 2;
		int       iY      = (iHeight - iMinLen) / 2;
		Rectangle theRect = new Rectangle(iX, iY, iMinLen, iMinLen);

		return theRect;
	}

	/**
	 * Method setBandColor()
	 * 
	 * @param in_Color
	 */
	public void setBandColor(Color in_Color)
	{
		bandColor = in_Color;
	}

	/**
	 * Method getBandColor()
	 * 
	 * @return Color
	 */
	public Color getBandColor()
	{
		return bandColor;
	}
}

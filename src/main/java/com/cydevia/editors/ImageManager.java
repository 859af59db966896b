/*
 * Loads AWT images through the default Toolkit by file name, URL or classpath resource, and can
 * wrap them as ImageIcons. Every overload without a wait argument uses the shared defaultWait
 * flag, and waiting blocks in waitForImage until the image has loaded or failed. tryURLAndGetImage
 * takes a loose path string and works out whether it is a resource, a URL or a file. A null image
 * always becomes a null icon.
 */
package com.cydevia.editors;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageManager
{
	/**
	 * Global default for the overloads without a wait argument; changing it affects all callers.
	 */
	public static boolean defaultWait = true;
	public static Image getImage(String name)
	{
		return getImage(name, defaultWait);
	}
	public static Image getImage(String name, boolean wait)
	{
		Image ret = Toolkit.getDefaultToolkit().getImage(name);
		if (wait) { waitForImage(ret); }
		return ret;
	}
	public static Image getImage(URL url)
	{
		return getImage(url, defaultWait);
	}
	public static Image getImage(URL url, boolean wait)
	{
		Image ret = null;
		// Exceptions are printed and null is returned; any other Throwable also yields null,
		// silently.
		try
		{
			ret = Toolkit.getDefaultToolkit().getImage(url);
			if (wait) { waitForImage(ret); }
		}
		catch (Exception e)
		{
			System.err.println("Error in getting image from url: " + url);
			System.err.println("Exception is: " + e);
		}
		catch (Throwable t)
		{
		}
		return ret;
	}

	public static ImageIcon getImageIcon(String name)
	{
		return getImageIcon(name, defaultWait);
	}
	public static ImageIcon getImageIcon(String name, boolean wait)
	{
		return createImageIcon(getImage(name, wait));
	}
	public static ImageIcon getImageIcon(URL url)
	{
		return getImageIcon(url, defaultWait);
	}
	public static ImageIcon getImageIcon(URL url, boolean wait)
	{
		return createImageIcon(getImage(url, wait));
	}

	public static Image getImageFromResource(String name)
	{
		return getImageFromResource(name, defaultWait);
	}
	public static Image getImageFromResource(String name, boolean wait)
	{
		return getImageFromResource(ImageManager.class, name, wait);
	}
	public static Image getImageFromResource(Class caller, String name)
	{
		return getImageFromResource(caller, name, defaultWait);
	}
	public static Image getImageFromResource(Class caller, String name, boolean wait)
	{
		// The name is resolved by caller.getResource, so a name without a leading slash is
		// relative to the caller's package.
		return getImage(caller.getResource(name), wait);
	}

	public static ImageIcon getImageIconFromResource(String name)
	{
		return getImageIconFromResource(name, defaultWait);
	}
	public static ImageIcon getImageIconFromResource(String name, boolean wait)
	{
		return getImageIconFromResource(ImageManager.class, name, wait);
	}
	public static ImageIcon getImageIconFromResource(Class caller, String name)
	{
		return getImageIconFromResource(caller, name, defaultWait);
	}
	public static ImageIcon getImageIconFromResource(Class caller, String name, boolean wait)
	{
		return createImageIcon(getImageFromResource(caller, name, wait));
	}

	public static void waitForImage(Image theImage)
	{
		if (theImage != null)
		{
			// MediaTracker needs a component, so a throwaway Canvas serves; ID 0 is the only image
			// tracked, and interruption or any other Throwable simply ends the wait.
			MediaTracker theMT = new MediaTracker(new Canvas());
			theMT.addImage(theImage, 0);
			try
			{
				theMT.waitForID(0);
			}
			catch (Throwable t) { }
		}
	}

	public static Image tryURLAndGetImage(String path)
	{
		return tryURLAndGetImage(path, defaultWait);
	}
	public static Image tryURLAndGetImage(String path, boolean wait)
	{
		return tryURLAndGetImage(ImageManager.class, path, wait);
	}
	public static Image tryURLAndGetImage(Class caller, String path)
	{
		return tryURLAndGetImage(caller, path, defaultWait);
	}
	/**
	 * Lookup order: a "resource:/" prefix loads from the caller's classpath. Otherwise the path is
	 * parsed as a URL, then retried as a file URL. For example, "C:\x.gif" becomes
	 * "C:/x.gif", which fails as an unknown protocol and is then loaded as "file:/C:/x.gif".
	 */
	public static Image tryURLAndGetImage(Class caller, String path, boolean wait)
	{
		Image ret = null;

		String auxPath = null;

		// On Windows, backslashes become slashes so the string can parse as a URL; where the
		// separator is already a slash this changes nothing.
		path = path.replace(File.separatorChar, '/');

		URL url = null;
		MalformedURLException ex = null;

		final String strResourceProtocol = "resource:/";
		final String strFileProtocol = "file:/";

		if ( !path.startsWith(strResourceProtocol) )
		{
			try
			{
				url = new URL(path);
			}
			catch (MalformedURLException useless)
			{
				// A path that already starts with "file:/" and still fails is kept as the error,
				// and no second attempt is made.
				if ( !path.startsWith(strFileProtocol) )
				{
					// An absolute path already starts with '/', which "file:" then completes.
					auxPath = (path.startsWith("/") ? "file:" : strFileProtocol) + path;
				}
				else
				{
					ex = useless;
				}
			}

			//try adding a file protocol
			if ( url == null && auxPath != null )
			{
				try
				{
					url = new URL(auxPath);
				}
				catch (MalformedURLException useless)
				{
					ex = useless;
					url = null;
				}
			}

			if ( ex != null )
			{
				if ( !auxPath.equals(strFileProtocol) )
				{
					System.out.println("Unexpected URL exception: " + ex);
				}
			}
			else if ( url != null )
			{
				String fileComponent = url.getFile();
				if (fileComponent != null && !fileComponent.equals("") && !fileComponent.equals("/"))
				{
					ret = getImage(url, wait);
					if ( wait ) { waitForImage(ret); }
				}
			}
		}
		else
		{
			// The prefix is stripped and the rest goes to getImageFromResource, e.g.
			// "resource:/img/a.gif" asks the caller class for "img/a.gif", relative to its
			// package.
			ret = getImageFromResource(caller, path.substring(strResourceProtocol.length()), wait);
		}
		return ret;
	}

	public static ImageIcon tryURLAndGetImageIcon(String path)
	{
		return tryURLAndGetImageIcon(path, defaultWait);
	}
	public static ImageIcon tryURLAndGetImageIcon(String path, boolean wait)
	{
		return tryURLAndGetImageIcon(ImageManager.class, path, wait);
	}
	public static ImageIcon tryURLAndGetImageIcon(Class caller, String path)
	{
		return tryURLAndGetImageIcon(caller, path, defaultWait);
	}
	public static ImageIcon tryURLAndGetImageIcon(Class caller, String path, boolean wait)
	{
		return createImageIcon(tryURLAndGetImage(caller, path, wait));
	}

	private static ImageIcon createImageIcon(Image image)
	{
		// Null in gives null out, so a failed load reaches callers as a null icon rather than an
		// empty ImageIcon.
		if ( image == null )
		{
			return null;
		}
		return new ImageIcon(image);
	}
}

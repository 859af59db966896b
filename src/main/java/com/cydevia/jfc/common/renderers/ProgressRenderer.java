package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JProgressBar;

/**
 * Use the subRenderer (default = {@link JProgressBar}) to display progress value data. The default
 * for the sub renderer is {@link JProgressBar}.
 */
public class ProgressRenderer extends DefaultRenderer {
  private transient JProgressBar progressBar = (JProgressBar)subRenderer;
  private boolean bIsPercent;

  public ProgressRenderer() {
    /* default: 0 to 100 */
    this(0, 100);
  }

  public ProgressRenderer(int min, int max) {
    // JProgressBar is default
    super(new JProgressBar(min, max));
    progressBar.setStringPainted(true);
    bIsPercent = true;
  }

  public void setMinimum(int nMin) {
    // Negative values and values not below the current maximum are ignored silently.
    if (nMin >= 0 && nMin < getMaximum()) {
      progressBar.setMinimum(nMin);
    }
  }

  public int getMinimum() {
    return (progressBar.getMinimum());
  }

  public void setMaximum(int nMax) {
    // A maximum not above the current minimum is ignored silently.
    if (nMax > getMinimum()) {
      progressBar.setMaximum(nMax);
    }
  }

  public int getMaximum() {
    return (progressBar.getMaximum());
  }

  /**
   * display value as a percent chart display value as nnn
   *
   * @param bIsPercent boolean.
   */
  public void setPercentValue(boolean bIsPercent) {
    this.bIsPercent = bIsPercent;
  }

  public boolean isPercentValue() {
    return (bIsPercent);
  }

  public void setValue(Object value) {
    // Null, and strings that are not whole numbers such as "42.5", fall back to the minimum.
    int nValue = getMinimum();
    if (value != null) {
      if (value instanceof Integer) {
        nValue = ((Integer)value).intValue();
      } else {
        try {
          nValue = Integer.parseInt(value.toString());
        } catch (Exception e) {
        }
      }
    }
    // A null string makes the bar paint its own percentage; otherwise the plain value, e.g. 42, is
    // shown.
    progressBar.setValue(nValue);
    /* set or reset string display */
    progressBar.setString(bIsPercent ? null : String.valueOf(nValue));
  }

  /**
   * @see Object#toString().
   */
  public String toString() {
    return "new " + getClass().getName() + "(" + getMinimum() + "," + getMaximum() + ")";
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput).
   */
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(getMinimum());
    out.writeInt(getMaximum());
    out.writeBoolean(isPercentValue());
  }

  /**
   * @see Externalizable#readExternal(ObjectInput).
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // The bounds go to the progress bar itself, whose model moves the other bound as needed, so
    // any saved range comes back, a negative one included.
    progressBar.setMinimum(in.readInt());
    progressBar.setMaximum(in.readInt());
    setPercentValue(in.readBoolean());
  }
}

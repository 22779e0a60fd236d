/*
 * Maps coordinates from a base width and height onto a scaled size by multiplying each axis by its
 * own ratio and truncating to int.
 */
package com.cydevia.gauges.needle;

import java.io.Serializable;

class ScalablePlane implements Cloneable,Serializable{
  private double xScale;
  private double yScale;
  public ScalablePlane(int width, int height,int scaledWidth,int scaledHeight)
    {
      // Each plane keeps its own scale factors.
      xScale = (double)scaledWidth / width;
      yScale = (double)scaledHeight / height;
    }
  public int x(int x)
    {
      // Truncation rounds toward zero: width 100 scaled to 250 gives xScale 2.5, so x(3) returns
      // 7.
      return (int)(x * xScale);
    }
  public int y(int y)
    {
      return (int)(y * yScale);
    }
}

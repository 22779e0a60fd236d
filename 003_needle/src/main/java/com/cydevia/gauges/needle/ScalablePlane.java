package com.cydevia.gauges.needle;

import java.io.Serializable;

class ScalablePlane implements Cloneable,Serializable{
  private static double xScale;
  private static double yScale;
  public ScalablePlane(int x, int y,int a,int b)
    {
      // Scale factors are static, so the last plane built sets them for all instances.
      xScale = (double)a /(double)x;
      yScale = (double)b /(double)y;
    }
  public int x(int x)
    {
      return (int)(x * xScale);
    }
  public int y(int y)
    {
      return (int)(y * yScale);
    }
}

package com.cydevia.gauges.needle;

import java.io.Serializable;

class ScalablePlane implements Cloneable,Serializable{
  private double xScale;
  private double yScale;
  public ScalablePlane(int x, int y,int a,int b)
    {
      // Each plane keeps its own scale factors.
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

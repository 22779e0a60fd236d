package com.cydevia.gauges.dial;

import com.cydevia.gauges.Kit;

/** A static class of the angle conversions used by the dial. */
public class ConvertKit extends Kit {
  /** Converts an angle in degrees to radians. */
  public static double toRadians(double degrees) {return Math.toRadians(degrees);}

  /** Converts an angle in radians to degrees. */
  public static double toDegrees(double radians) {return Math.toDegrees(radians);}
}

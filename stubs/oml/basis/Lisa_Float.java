// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

public class Lisa_Float
{
  public float value;
}

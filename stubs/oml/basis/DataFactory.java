// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

/**
 * Creates the logic's variables holding the given value; type and elemCot are not modelled.
 */
public class DataFactory
{
  public Lisa_Boolean newBoolean(boolean value, int type, byte elemCot)
  {
    Lisa_Boolean v = new Lisa_Boolean();
    v.value = value;
    return v;
  }

  public Lisa_Byte newByte(int value, int type, byte elemCot)
  {
    Lisa_Byte v = new Lisa_Byte();
    v.value = value;
    return v;
  }

  public Lisa_Float newFloat(float value, int type, byte elemCot)
  {
    Lisa_Float v = new Lisa_Float();
    v.value = value;
    return v;
  }

  public Lisa_Int newInt(int value, int type, byte elemCot)
  {
    Lisa_Int v = new Lisa_Int();
    v.value = value;
    return v;
  }

  public Lisa_String newString(String value, int type, byte elemCot)
  {
    Lisa_String v = new Lisa_String();
    v.value = value;
    return v;
  }
}

/*
 * Creates Lisa value objects through the data factory of an Lsa, preferring factory variants that
 * also take a name. The constructor uses reflection on the runtime class of the lsa's public
 * dataFactory field to look up one public method per type, taking a String name, the value, an int
 * type and a byte. Each create method invokes that method when it was found, and otherwise calls
 * the unnamed factory method, which drops the name. The lookups run in a fixed order and stop at
 * the first failure, so every method after a missing one stays null and uses the unnamed path.
 */
package NorteZa;

import java.lang.reflect.Method;

import oml.basis.Lisa_Boolean;
import oml.basis.Lisa_Byte;
import oml.basis.Lisa_Float;
import oml.basis.Lisa_Int;
import oml.basis.Lisa_String;
import oml.basis.Lsa;

public class DynamicFactory
{
// Dynamic methods of DataFactory for Lisa_Boolean, Lisa_Byte, Lisa_Float, Lisa_Int and Lisa_String;
// the named variants are looked up by reflection, otherwise the plain DataFactory methods are used

  Lsa lsa;

  /**
   * Each of these stays null when its named variant was not found; the create methods test it to
   * choose between reflection and the direct call.
   */
  Method methodNewBoolean;
  Method methodNewByte;
  Method methodNewFloat;
  Method methodNewInt;
  Method methodNewString;

  public DynamicFactory(Lsa lsa)
  {
    this.lsa = lsa;

    try
    {
      Class classDataFactory = lsa.getClass().getField("dataFactory").get(lsa).getClass();
      // One array serves every lookup: only slot 1, the value type, is rewritten before each
      // getMethod, so each lookup depends on the assignment just above it.
      Class[] fcnParams = new Class[] { String.class, Boolean.TYPE, Integer.TYPE, Byte.TYPE };

      methodNewBoolean = classDataFactory.getMethod("newBoolean", fcnParams);

      // The named byte variant is looked up with an int value, not a byte.
      fcnParams[1] = Integer.TYPE;
      methodNewByte = classDataFactory.getMethod("newByte", fcnParams);

      fcnParams[1] = Float.TYPE;
      methodNewFloat = classDataFactory.getMethod("newFloat", fcnParams);

      fcnParams[1] = Integer.TYPE;
      methodNewInt = classDataFactory.getMethod("newInt", fcnParams);

      fcnParams[1] = String.class;
      methodNewString = classDataFactory.getMethod("newString", fcnParams);
    }
    catch (Exception e)
    {
    }
  }

  public Lisa_Boolean newBoolean(String name, boolean value, int type, byte elemCot)
  {
    // Example: if the factory class has no newBoolean(String, boolean, int, byte), this is null
    // and the call goes to newBoolean(value, type, elemCot) below.
    if (methodNewBoolean != null)
    {
      try
      {
        // Reflection needs boxed arguments; invoke unboxes them into the primitive parameters in
        // the order of the lookup signature.
        Object[] params = new Object[4];
        params[0] = name;
        params[1] = new Boolean(value);
        params[2] = new Integer(type);
        params[3] = new Byte(elemCot);
        return (Lisa_Boolean)methodNewBoolean.invoke(lsa.dataFactory, params);
      }
      catch (Throwable e)
      {
        // Any failure, including an exception thrown by the target method or a failed cast of its
        // result, is rethrown unchecked with only its message; the exception itself is not
        // attached as the cause.
        throw new RuntimeException(e.getMessage());
      }
    }

    // Without the named variant, the name argument is ignored.
    return lsa.dataFactory.newBoolean(value, type, elemCot);
  }

  public Lisa_Byte newByte(String name, int value, int type, byte elemCot)
  {
    if (methodNewByte != null)
    {
      try
      {
        Object[] params = new Object[4];
        params[0] = name;
        // The value is boxed as an Integer to match the Integer.TYPE slot used when newByte was
        // looked up.
        params[1] = new Integer(value);
        params[2] = new Integer(type);
        params[3] = new Byte(elemCot);
        return (Lisa_Byte)methodNewByte.invoke(lsa.dataFactory, params);
      }
      catch (Throwable e)
      {
        throw new RuntimeException(e.getMessage());
      }
    }

    return lsa.dataFactory.newByte(value, type, elemCot);
  }

  public Lisa_Float newFloat(String name, float value, int type, byte elemCot)
  {
    if (methodNewFloat != null)
    {
      try
      {
        Object[] params = new Object[4];
        params[0] = name;
        params[1] = new Float(value);
        params[2] = new Integer(type);
        params[3] = new Byte(elemCot);
        return (Lisa_Float)methodNewFloat.invoke(lsa.dataFactory, params);
      }
      catch (Throwable e)
      {
        throw new RuntimeException(e.getMessage());
      }
    }

    return lsa.dataFactory.newFloat(value, type, elemCot);
  }

  public Lisa_Int newInt(String name, int value, int type, byte elemCot)
  {
    if (methodNewInt != null)
    {
      try
      {
        Object[] params = new Object[4];
        params[0] = name;
        params[1] = new Integer(value);
        params[2] = new Integer(type);
        params[3] = new Byte(elemCot);
        return (Lisa_Int)methodNewInt.invoke(lsa.dataFactory, params);
      }
      catch (Throwable e)
      {
        throw new RuntimeException(e.getMessage());
      }
    }

    return lsa.dataFactory.newInt(value, type, elemCot);
  }

  public Lisa_String newString(String name, String value, int type, byte elemCot)
  {
    if (methodNewString != null)
    {
      try
      {
        Object[] params = new Object[4];
        params[0] = name;
        params[1] = value;
        params[2] = new Integer(type);
        params[3] = new Byte(elemCot);
        return (Lisa_String)methodNewString.invoke(lsa.dataFactory, params);
      }
      catch (Throwable e)
      {
        throw new RuntimeException(e.getMessage());
      }
    }

    return lsa.dataFactory.newString(value, type, elemCot);
  }
}

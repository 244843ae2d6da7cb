/*
 * Defines a parameter block of thirty float values and reads them back by position. The
 * constructor registers the UID and type id with the base block and appends one Lisa_Float column
 * per value. Each getter asks the Lsa for the float at its fixed column index under this block's
 * typId. A getter's index must equal the position of its column in the order added, so inserting
 * or reordering columns shifts every later getter.
 */
package NorteZa;

import oml.basis.Lisa_Float;
import oml.basis.Lsa;
import oml.basis.ParameterBlock;

public class Par extends ParameterBlock implements ParGetItf
{
  /**
   * Key under which the Lsa hands out this block's type id; getUID reports it and the base block
   * receives it too.
   */
  public static final String UID = "B005F7C7-88B1-49D7-82D4-4FD167BC4F2F";

  public Par(Lsa lsa, int typId)
  {
    // The base constructor must run first, because the columns below go into the inherited column
    // list.
    super(lsa, Par.UID, typId);

    // 30 float columns, read back by index in the getters below
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
    spaltenStruktur.addElement(new Lisa_Float());
  }

  /**
   * The getters map to indices 0 to 29 in declaration order, one per column added above.
   */
  public float maxPh1()      { return lsa.getParFloat(typId, 0); }
  public float maxPh2()      { return lsa.getParFloat(typId, 1); }
  public float maxPh3()      { return lsa.getParFloat(typId, 2); }
  public float maxPh4()      { return lsa.getParFloat(typId, 3); }
  public float maxPh5()      { return lsa.getParFloat(typId, 4); }
  /**
   * The names skip maxPh6, so index 5 belongs to maxPh7: indices follow position, not the digits
   * in the names.
   */
  public float maxPh7()      { return lsa.getParFloat(typId, 5); }
  public float min_F1()      { return lsa.getParFloat(typId, 6); }
  public float min_FR2()     { return lsa.getParFloat(typId, 7); }
  public float min_K1L()     { return lsa.getParFloat(typId, 8); }
  public float min_K2()      { return lsa.getParFloat(typId, 9); }
  public float min_K3L()     { return lsa.getParFloat(typId, 10); }
  public float minPh1()      { return lsa.getParFloat(typId, 11); }
  public float minPh7()      { return lsa.getParFloat(typId, 12); }
  public float Nachblink_BL1() { return lsa.getParFloat(typId, 13); }
  public float P1()          { return lsa.getParFloat(typId, 14); }
  public float t_Stau_K3L()  { return lsa.getParFloat(typId, 15); }
  public float WMaxF1()      { return lsa.getParFloat(typId, 16); }
  public float ZL_K1()       { return lsa.getParFloat(typId, 17); }
  public float ZL_K1L()      { return lsa.getParFloat(typId, 18); }
  public float ZL_K3()       { return lsa.getParFloat(typId, 19); }
  public float ZL_K3L()      { return lsa.getParFloat(typId, 20); }
  public float ZL_K4()       { return lsa.getParFloat(typId, 21); }
  public float GrWelle()     { return lsa.getParFloat(typId, 22); }
  public float T2_4()        { return lsa.getParFloat(typId, 23); }
  public float T2_6()        { return lsa.getParFloat(typId, 24); }
  public float T3_4()        { return lsa.getParFloat(typId, 25); }
  public float T3_5()        { return lsa.getParFloat(typId, 26); }
  public float T3_6()        { return lsa.getParFloat(typId, 27); }
  public float T4_6()        { return lsa.getParFloat(typId, 28); }
  /**
   * Index 29 is the thirtieth and last column; a getter past it would have no column behind it.
   */
  public float T5_6()        { return lsa.getParFloat(typId, 29); }

  /**
   * Returns the same constant used at construction, which ties this instance to the type id looked
   * up under that key.
   */
  public String getUID()
  {
    return Par.UID;
  }
}

/*
 * Declares read access to thirty float parameters as an item type; Par implements it, each method
 * returning the value at the matching column index, in the order declared here.
 */
package NorteZa;

import oml.itf.ItemItf;

public interface ParGetItf extends ItemItf
{
  /**
   * The order matches Par's column indices, from 0 for this method through 29 for T5_6.
   */
  public abstract float maxPh1();
  public abstract float maxPh2();
  public abstract float maxPh3();
  public abstract float maxPh4();
  public abstract float maxPh5();
  public abstract float maxPh7();
  public abstract float min_F1();
  public abstract float min_FR2();
  public abstract float min_K1L();
  public abstract float min_K2();
  public abstract float min_K3L();
  public abstract float minPh1();
  public abstract float minPh7();
  public abstract float Nachblink_BL1();
  public abstract float P1();
  public abstract float t_Stau_K3L();
  public abstract float WMaxF1();
  public abstract float ZL_K1();
  public abstract float ZL_K1L();
  public abstract float ZL_K3();
  public abstract float ZL_K3L();
  public abstract float ZL_K4();
  public abstract float GrWelle();
  public abstract float T2_4();
  public abstract float T2_6();
  public abstract float T3_4();
  public abstract float T3_5();
  public abstract float T3_6();
  public abstract float T4_6();
  public abstract float T5_6();
}

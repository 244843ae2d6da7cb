/*
 * Declares write access to the same thirty float parameters: one setter per getter of ParGetItf,
 * named with a Set prefix and listed in the same order. Par implements only ParGetItf, so it
 * offers none of these setters.
 */
package NorteZa;

import oml.itf.ItemItf;

public interface ParSetItf extends ItemItf
{
  /**
   * Each setter takes the new value as a float, matching the float its getter returns.
   */
  public abstract void SetmaxPh1(float v);
  public abstract void SetmaxPh2(float v);
  public abstract void SetmaxPh3(float v);
  public abstract void SetmaxPh4(float v);
  public abstract void SetmaxPh5(float v);
  public abstract void SetmaxPh7(float v);
  public abstract void Setmin_F1(float v);
  public abstract void Setmin_FR2(float v);
  public abstract void Setmin_K1L(float v);
  public abstract void Setmin_K2(float v);
  public abstract void Setmin_K3L(float v);
  public abstract void SetminPh1(float v);
  public abstract void SetminPh7(float v);
  public abstract void SetNachblink_BL1(float v);
  public abstract void SetP1(float v);
  public abstract void Sett_Stau_K3L(float v);
  public abstract void SetWMaxF1(float v);
  public abstract void SetZL_K1(float v);
  public abstract void SetZL_K1L(float v);
  public abstract void SetZL_K3(float v);
  public abstract void SetZL_K3L(float v);
  public abstract void SetZL_K4(float v);
  public abstract void SetGrWelle(float v);
  public abstract void SetT2_4(float v);
  public abstract void SetT2_6(float v);
  public abstract void SetT3_4(float v);
  public abstract void SetT3_5(float v);
  public abstract void SetT3_6(float v);
  public abstract void SetT4_6(float v);
  public abstract void SetT5_6(float v);
}

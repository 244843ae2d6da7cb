// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.verfahren;

import java.util.Arrays;
import java.util.List;

import oml.basis.Lsa;
import oml.lsa.Sgr;
import oml.lsa.Spl;

/**
 * The running signal plan, cycle second, phase or transition, moved on by the clock step.
 */
public class OmlSteuerung
{
  private final Lsa lsa;
  private Spl spl;
  private int tx;

  /** The running phase, null while a transition runs. */
  public Pha pha;
  /** The running transition, null while a phase runs. */
  public Pue pue;
  /** Seconds since the running phase or transition started. */
  public int dauer;

  public OmlSteuerung(Lsa lsa)
  {
    this.lsa = lsa;
  }

  public Spl spl()
  {
    return spl;
  }

  public int tx()
  {
    return tx;
  }

  /** Runs the plan from cycle second 0 in its switch-on phase (supply data: cycle time; phase). */
  public void start(Spl plan)
  {
    spl = plan;
    tx = 0;
    phaseStarten(lsa.pha.get(plan.daten[1]));
  }

  /** One second; a transition that has run its duration starts its target phase. */
  public void takt()
  {
    tx = (tx + 1) % spl.zahl(0);
    dauer++;
    for (Sgr sgr : lsa.sgr)
      sgr.seit++;
    if (pue != null && dauer >= lsa.pue.tu(pue))
      phaseStarten(lsa.pha.get(pue.daten[0]));
    lsa.det.takt();
  }

  void uebergangStarten(Pue uebergang)
  {
    List<String> ziel = Arrays.asList(lsa.pha.get(uebergang.daten[0]).daten);
    for (Sgr sgr : lsa.sgr)
      if (sgr.zustand == Sgr.GRUEN && !ziel.contains(sgr.name))
        sgr.schalten(Sgr.ROT);
    pha = null;
    pue = uebergang;
    dauer = 0;
  }

  private void phaseStarten(Pha phase)
  {
    for (String name : phase.daten)
    {
      Sgr sgr = lsa.sgr.get(name);
      if (sgr.zustand != Sgr.GRUEN)
        sgr.schalten(Sgr.GRUEN);
    }
    pha = phase;
    pue = null;
    dauer = 0;
  }
}

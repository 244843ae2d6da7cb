package NorteZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import oml.basis.Lsa;
import oml.lsa.Det;
import oml.lsa.Sgr;
import oml.verfahren.Pue;

/**
 * Runs ProjKonfig and OP as the host does, on the controller stand-in and the shipped supply data.
 */
public class OPTest
{
  Lsa lsa;
  OP op;

  /**
   * A second call replaces lsa and op, so detectors and variables must be read from op after it.
   */
  void starten(Lsa lsa, String plan)
  {
    this.lsa = lsa;
    new ProjKonfig(lsa).update(null);
    op = new OP(lsa, "OP");
    lsa.basisSteuerung.start(lsa.spl.get(plan));
  }

  void starten(String plan) throws Exception
  {
    starten(new Lsa(), plan);
  }

  /** The shipped supply data with one column of Par changed. */
  static Lsa mitPar(int spalte, float wert) throws Exception
  {
    // The override hits this column of every parameter type, not one block.
    return new Lsa()
    {
      public float getParFloat(int typId, int column)
      {
        return column == spalte ? wert : super.getParFloat(typId, column);
      }
    };
  }

  /** n seconds as the host runs them, with these detectors occupied. */
  void sekunden(int n, Det... belegt)
  {
    // Occupancy is set before takt, which turns it into demand, gap and queue time.
    for (int i = 0; i < n; i++)
    {
      for (Det det : lsa.det)
        det.belegt = Arrays.asList(belegt).contains(det);
      lsa.basisSteuerung.takt();
      op.runVorLogik();
      op.runHauptLogik();
      op.runPostLogik();
      op.runUmschaltLogik();
    }
  }

  /** n seconds of the clock alone, detectors free, the logic not run. */
  void nurUhr(int n)
  {
    // Without the logic no transition starts, so the running phase and its greens stay.
    for (Det det : lsa.det)
      det.belegt = false;
    for (int i = 0; i < n; i++)
      lsa.basisSteuerung.takt();
  }

  int tx()
  {
    return lsa.basisSteuerung.tx();
  }

  Pue uebergang()
  {
    return lsa.basisSteuerung.pue;
  }

  @Test
  public void anforderungUndBemessungAusDenDetektoren() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1);
    assertTrue(op.Anfo_Ph2.value);
    assertFalse(op.Anfo_Ph3.value || op.Anfo_Ph4.value);
    sekunden(1, op.D3_1);
    assertTrue(op.Anfo_Ph3.value && op.Anfo_Ph4.value);
    assertFalse(op.Anfo_Ph5.value || op.Anfo_Ph6.value);
    sekunden(1, op.T1_2);
    assertTrue(op.Anfo_FG.value && op.Anfo_Ph5.value && op.Anfo_Ph6.value);

    // gap: more than ZL_K1 (3) seconds since D1.3 was occupied
    sekunden(1, op.D1_3);
    sekunden(3);
    // The gap is 3 s, not yet more than ZL_K1.
    assertFalse(op.ZL_K1.value);
    sekunden(1);
    assertTrue(op.ZL_K1.value);

    // queue: D3.4 occupied for t_Stau_K3L (8) seconds
    sekunden(7, op.D3_4);
    // Occupied 7 s, one short.
    assertFalse(op.Stau_K3L.value);
    sekunden(1, op.D3_4);
    assertTrue(op.Stau_K3L.value);
    // The queue alone does not end Phase 1 before MinPh1.
    assertTrue(op.pha.get(op.Phase_1));
  }

  @Test
  public void plan1LaesstD42UndD44Aus() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    // Under plan 1 these detectors give no demand for Phase 6 and leave K4's gap running.
    sekunden(5, op.D4_2, op.D4_4);
    assertFalse(op.Anfo_Ph6.value);
    assertTrue(op.ZL_K4.value);

    starten("SZP 2 (85s) Schwachlast");
    sekunden(5, op.D4_2, op.D4_4);
    assertTrue(op.Anfo_Ph6.value);
    assertFalse(op.ZL_K4.value);
  }

  @Test
  public void phase1HaeltBisMinPh1UndEndetDannBeiStau() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(19, op.D3_4);
    assertTrue(op.Stau_K3L.value && op.pha.get(op.Phase_1));
    sekunden(1, op.D3_4);
    assertSame(op.PUe_1_11, uebergang());
    // The transition starts in Phase 1's 20th second.
    assertEquals(20, op.PhasenDauer_Ph01.value, 0);
  }

  @Test
  public void wartenderFussgaengerBeendetPhase1SofortUndPhase11FuehrtZu6() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.T1_1);
    nurUhr(68);
    sekunden(1);
    // Demand stored at second 1 has waited 69 s.
    assertFalse(op.WMaxFG.value);
    assertTrue(op.pha.get(op.Phase_1));
    // the pedestrian has waited WMaxF1 (70) seconds, outside "Wechselbereich Ph1"
    sekunden(1);
    assertTrue(op.WMaxFG.value);
    assertSame(op.PUe_1_11, uebergang());
    // PÜ 1.11 runs 4 s; Phase 11 then goes on to PÜ 11.6 in its first second.
    sekunden(4);
    assertSame(op.PUe_11_6, uebergang());
  }

  @Test
  public void andereAnforderungNurImWechselbereichNachMindestgruenFR2() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1);
    sekunden(26);
    assertTrue(op.pha.get(op.Phase_1));
    sekunden(1);
    // 1 + 26 + 1 seconds.
    assertEquals(28, tx());
    assertSame(op.PUe_1_11, uebergang());

    // With column 7 at 30 the change comes two seconds later, at 30.
    starten(mitPar(7, 30), "SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1);
    sekunden(28);
    assertTrue(op.pha.get(op.Phase_1));
    sekunden(1);
    assertSame(op.PUe_1_11, uebergang());
  }

  @Test
  public void phase11WaehltBeiStauUndImWechselbereich() throws Exception
  {
    // queue, outside "Wechselbereich Ph11": Phase 3
    starten("SZP 1 (100s) Morgenspitze");
    // Phase 1 20 s, PÜ 1.11 4 s; Phase 11 leaves in its first second.
    sekunden(24, op.D3_4);
    assertTrue(op.pha.get(op.Phase_11) == false && uebergang() == op.PUe_11_3);

    // demand for phases 2 and 3 with gaps on K1 and K3: Phase 4
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1, op.D3_1);
    sekunden(31);
    assertSame(op.PUe_11_4, uebergang());

    // demand for phase 2 alone, no gap on K3, maxPh1 60: Phase 2 once "Grünband_Welle" 1 ends at 45
    starten(mitPar(0, 60), "SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1);
    sekunden(43, op.D3_3);
    assertTrue(op.pha.get(op.Phase_11));
    sekunden(1, op.D3_3);
    assertEquals(45, tx());
    assertSame(op.PUe_11_2, uebergang());
  }

  /** Phase 1 ran 28 s, PÜ 1.11 4 s, then Phase 11 3 s until K1's gap; Phase 3 starts at 40. */
  void zuPhase3(Lsa lsa) throws Exception
  {
    starten(lsa, "SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D3_1);
    // D1.3 is occupied until second 31, so K1's gap reaches 4 at second 35.
    sekunden(30, op.D1_3);
    sekunden(3);
    assertTrue(op.pha.get(op.Phase_11));
    sekunden(1);
    assertSame(op.PUe_11_3, uebergang());
    sekunden(5);
    assertTrue(op.pha.get(op.Phase_3));
  }

  @Test
  public void phase11GibtDieRestzeitVonPhase1Weiter() throws Exception
  {
    zuPhase3(new Lsa());
    // maxPh1 45 - (28 + 4 + 3) = 10 more than maxPh3 15
    assertEquals(28, op.PhasenDauer_Ph01.value, 0);
    // 15 + 10.
    assertEquals(25, op.MaxPh3.value, 0);
  }

  @Test
  public void phasen2bis5EndenAufLueckeMaximumOderGrWelle() throws Exception
  {
    // gap on K3L after its minimum green: back to Phase 1
    zuPhase3(new Lsa());
    // Phase 3 started at 40 with D3 free since.
    sekunden(5);
    assertTrue(op.pha.get(op.Phase_3));
    sekunden(1);
    assertSame(op.PUe_3_1, uebergang());

    // demand for Phase 2, gap on K3 after 13 s: Phase 4 gets what is left of MaxPh3
    zuPhase3(new Lsa());
    sekunden(9, op.D1_1, op.D3_3);
    sekunden(3);
    assertTrue(op.pha.get(op.Phase_3));
    sekunden(1);
    assertSame(op.PUe_3_4, uebergang());
    // 10 + 25 - 13 = 22.
    assertEquals(10 + 25 - 13, op.MaxPh4.value, 0);

    // no gap on K3: the maximum
    zuPhase3(new Lsa());
    sekunden(24, op.D1_1, op.D3_3);
    assertTrue(op.pha.get(op.Phase_3));
    sekunden(1, op.D3_3);
    assertSame(op.PUe_3_4, uebergang());

    // GrWelle 1: at cycle second T3_4 (51), and no time handed on
    zuPhase3(mitPar(22, 1));
    sekunden(10, op.D1_1, op.D3_3);
    assertTrue(op.pha.get(op.Phase_3));
    sekunden(1, op.D3_3);
    assertEquals(51, tx());
    assertSame(op.PUe_3_4, uebergang());
    assertEquals(10, op.MaxPh4.value, 0);
  }

  @Test
  public void phasen2bis5KehrenVorDemGruenbandZuPhase1Zurueck() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    // the clock alone to cycle second 65, then a queue on K3L: Phase 3 from 82, with demand
    // for Phase 2 and no gap on K3
    nurUhr(65);
    sekunden(12, op.D3_4, op.D1_1, op.D3_3);
    sekunden(12, op.D3_3);
    assertTrue(op.pha.get(op.Phase_3));
    // 10 s before the green band: P1 5 + PÜ 3.1 5
    sekunden(1, op.D3_3);
    assertEquals(90, tx());
    assertSame(op.PUe_3_1, uebergang());
  }

  @Test
  public void phase6FuehrtZu7UndPhase7KehrtAufLueckeOderMaximumZurueck() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D3_1, op.T1_1, op.D4_1);
    sekunden(55);
    assertTrue(op.pha.get(op.Phase_6));
    // K2's minimum green (8 s)
    sekunden(1);
    assertSame(op.PUe_6_7, uebergang());
    // a gap on K4 from the start, but Phase 7 runs minPh7 (6 s)
    sekunden(8);
    assertTrue(op.pha.get(op.Phase_7));
    sekunden(1);
    assertSame(op.PUe_7_1, uebergang());

    // traffic on D4.3: Phase 7 runs MaxPh7, maxPh7 20 + 11 s left of Phase 5 (MaxPh5 17, ran 6)
    starten("SZP 3 (120s) Abendspitze");
    sekunden(1, op.D3_1, op.T1_1, op.D4_1);
    sekunden(65);
    assertTrue(op.pha.get(op.Phase_7));
    // 20 + 11.
    assertEquals(31, op.MaxPh7.value, 0);
    sekunden(30, op.D4_3);
    assertTrue(op.pha.get(op.Phase_7));
    sekunden(1, op.D4_3);
    assertSame(op.PUe_7_1, uebergang());
  }

  @Test
  public void schutzblinkerBL1GehtDunkelNachNachblinkzeitRotVonFR2() throws Exception
  {
    starten("SZP 1 (100s) Morgenspitze");
    sekunden(1, op.D1_1);
    sekunden(29);
    assertEquals(Sgr.GRUEN, op.BL1.zustand);
    // FR2 red since PÜ 1.11 at 28 for Nachblink_BL1 (3) seconds
    sekunden(1);
    assertEquals(Sgr.DUNKEL, op.BL1.zustand);
  }
}

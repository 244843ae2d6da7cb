/*
 * Builds the controller, runs the project configuration and creates the OP logic, then reads the
 * whole scenario file before any second runs. It then steps the clock once a second up to the
 * "Seconds:" count. Each second it applies the detector occupancy, ticks the clock, runs the four
 * logic stages in order, and prints what started or went dark.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import NorteZa.OP;
import NorteZa.ProjKonfig;
import oml.basis.Lsa;
import oml.lsa.Det;
import oml.lsa.Sgr;
import oml.lsa.Spl;
import oml.verfahren.OmlSteuerung;

/**
 * Does the host's part: runs ProjKonfig and OP on the controller stand-in once a second through
 * a scenario file with the lines "Plan: name", "Seconds: n" and "second, detector, seconds
 * occupied", and prints each transition started, phase started and signal group switched off.
 */
public class Start
{
  public static void main(String[] args) throws Exception
  {
    Lsa lsa = new Lsa();
    // The configuration runs before OP is constructed, in the same order OPTest uses.
    new ProjKonfig(lsa).update(null);
    OP op = new OP(lsa, "OP");
    OmlSteuerung lbs = lsa.basisSteuerung;

    List<String> zeilen = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
    int sekunden = 0;
    Map<Integer, Map<Det, Integer>> belegungen = new HashMap<>();
    for (int nr = 1; nr <= zeilen.size(); nr++)
    {
      String zeile = zeilen.get(nr - 1).trim();
      if (zeile.startsWith("Plan:"))
      {
        // The plan starts while the file is still being parsed, so the last "Plan:" line decides
        // which plan runs from cycle second 0.
        Spl plan = lsa.spl.get(zeile.substring(5).trim());
        if (plan == null)
          fehler(args[0], nr, "unknown signal plan " + zeile.substring(5).trim());
        lbs.start(plan);
      }
      else if (zeile.startsWith("Seconds:"))
        sekunden = Integer.parseInt(zeile.substring(8).trim());
      else if (!zeile.isEmpty() && !zeile.startsWith("#"))
      {
        // A data line with fewer than three comma-separated fields fails on the index.
        String[] feld = zeile.split("\\s*,\\s*");
        Det det = lsa.det.get(feld[1]);
        if (det == null)
          fehler(args[0], nr, "unknown detector " + feld[1]);
        // A second line for the same second and detector replaces the earlier duration.
        belegungen.computeIfAbsent(Integer.parseInt(feld[0]), s -> new HashMap<>()).put(det, Integer.parseInt(feld[2]));
      }
    }
    if (lbs.spl() == null)
      fehler(args[0], 0, "no signal plan named");

    Map<Det, Integer> belegtBis = new HashMap<>();
    for (int t = 1; t <= sekunden; t++)
    {
      final int jetzt = t;
      // A detector is occupied from second t for dauer seconds; for example, 5 with 3 keeps it
      // occupied at 5, 6 and 7. Overlapping entries keep the later end.
      belegungen.getOrDefault(t, Map.of()).forEach((det, dauer) -> belegtBis.merge(det, jetzt + dauer, Math::max));
      for (Det det : lsa.det)
        det.belegt = t < belegtBis.getOrDefault(det, 0);

      lbs.takt();
      // takt resets dauer to 0 only when a finished transition starts its target phase, so this
      // prints that phase.
      if (lbs.pha != null && lbs.dauer == 0)
        System.out.printf("%4d  tx %3d  %s started%n", t, lbs.tx(), lbs.pha.name);
      op.runVorLogik();
      op.runHauptLogik();
      op.runPostLogik();
      op.runUmschaltLogik();
      // Checked after the logic, so this reports a transition started during this second's logic
      // stages.
      if (lbs.pue != null && lbs.dauer == 0)
        System.out.printf("%4d  tx %3d  %s started%n", t, lbs.tx(), lbs.pue.name);
      // takt raises seit first, so seit 0 here means the group was switched off during this
      // second.
      for (Sgr sgr : lsa.sgr)
        if (sgr.zustand == Sgr.DUNKEL && sgr.seit == 0)
          System.out.printf("%4d  tx %3d  %s off%n", t, lbs.tx(), sgr.name);
    }
  }

  static void fehler(String datei, int zeile, String text)
  {
    System.err.println(datei + ", line " + zeile + ": " + text);
    System.exit(1);
  }
}

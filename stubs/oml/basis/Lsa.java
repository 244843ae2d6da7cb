// Stand-in of the signal controller runtime (package oml), which is a device's software: see README.
package oml.basis;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import oml.lsa.AusgListe;
import oml.lsa.DetListe;
import oml.lsa.ModifListe;
import oml.lsa.MpListe;
import oml.lsa.OeVListe;
import oml.lsa.RhmListe;
import oml.lsa.SbefListe;
import oml.lsa.SgrListe;
import oml.lsa.SplListe;
import oml.lsa.TimListe;
import oml.lsa.TkListe;
import oml.verfahren.OmlSteuerung;
import oml.verfahren.PhaListe;
import oml.verfahren.PueListe;

/**
 * The controller of one intersection, with its supply data read from the resource
 * versorgung.txt: lines "name = field; field; ...", "#" starting a comment.
 */
public class Lsa
{
  public DataFactory dataFactory = new DataFactory();
  public OmlSteuerung basisSteuerung = new OmlSteuerung(this);
  public final Map<String, Object> objListen = new HashMap<>();
  public final ParListe parListen = new ParListe();
  public final Map<String, String[]> daten = new HashMap<>();

  public final SplListe spl = new SplListe(this);
  public final PhaListe pha = new PhaListe(this);
  public final PueListe pue = new PueListe(this);
  public final SgrListe sgr = new SgrListe(this);
  public final DetListe det = new DetListe(this);

  public Lsa() throws IOException
  {
    try (BufferedReader versorgung = new BufferedReader(new InputStreamReader(
        Lsa.class.getResourceAsStream("/versorgung.txt"), StandardCharsets.UTF_8)))
    {
      for (String zeile; (zeile = versorgung.readLine()) != null; )
      {
        int gleich = zeile.indexOf('=');
        if (!zeile.startsWith("#") && gleich > 0)
          daten.put(zeile.substring(0, gleich).trim(), zeile.substring(gleich + 1).trim().split("\\s*;\\s*"));
      }
    }

    objListen.put("BEBF62D4-0B00-4B0C-B3CA-67E191E94CD1", new AusgListe(this));
    objListen.put("5025DFB1-71F0-49C3-A0C6-4EDDA5C865E5", det);
    objListen.put("829FD6F6-AD65-4C87-B9C2-C5E11DF0E883", new MpListe(this));
    objListen.put("A0FCEADE-2065-467F-9E0F-69814CA5B377", new OeVListe(this));
    objListen.put("ABC971D5-97D8-43E6-A839-A1F55DAAC55D", pha);
    objListen.put("8B01FB81-A8FE-48B7-9F3C-CE685A0D43FA", pue);
    objListen.put("9533E841-446D-4A52-AC0C-C047B49BEF10", new RhmListe(this));
    objListen.put("6CE4CD57-A596-432F-AC08-E3A048D7AE39", sgr);
    objListen.put("35B16767-676D-4E48-935A-5D7EDC392C21", spl);
    objListen.put("844ABD0D-9F06-4504-945E-D1595151E3B4", new TimListe(this));
    objListen.put("49AD5A77-F0D3-4B8F-A9CA-BF8B456B2FF5", new TkListe(this));
    objListen.put("56A689AB-F670-4594-9F54-6B8F04C55A30", new ModifListe(this));
    objListen.put("C788B475-7353-4F6D-B521-F10C5CF2FA4F", new SbefListe(this));
  }

  /** The type id of the parameter block uid: supply data "uid = typId". */
  public int getParTypId(String uid)
  {
    return Integer.parseInt(daten.get(uid)[0]);
  }

  /** A value of the parameter block: supply data "Typ typId = value; value; ...". */
  public float getParFloat(int typId, int column)
  {
    return Float.parseFloat(daten.get("Typ " + typId)[column]);
  }
}

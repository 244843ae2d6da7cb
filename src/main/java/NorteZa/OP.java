/*
 * Runs one traffic-signal control cycle: it reads detector and signal-group states, turns them
 * into demand and gap flags, and then lets the handler of each active phase decide whether to
 * request a phase transition. Hauptlogik runs Vorbereitungslogik first, so the Lisa_Boolean flags
 * are current before any phase handler reads them. Phase 1 always moves on to Phase 11, and Phase
 * 11 branches to Phases 2 to 6. Phase 6 always leads to Phase 7, and Phases 2, 3, 4, 5 and 7 can
 * return to Phase 1. Just before a transition is set, an IV_Restzeit_* method writes the target
 * phase's extended maximum into a MaxPh* float, and the target phase's handler later compares its
 * elapsed time against that float.
 */
package NorteZa;

import oml.basis.Lisa_Boolean;
import oml.basis.Lisa_Float;
import oml.basis.Logik;
import oml.basis.Lsa;
import oml.lsa.AusgListe;
import oml.lsa.Det;
import oml.lsa.DetListe;
import oml.lsa.ModifListe;
import oml.lsa.MpListe;
import oml.lsa.OeVListe;
import oml.lsa.Rhm;
import oml.lsa.RhmListe;
import oml.lsa.SbefListe;
import oml.lsa.Sgr;
import oml.lsa.SgrListe;
import oml.lsa.Spl;
import oml.lsa.SplListe;
import oml.lsa.TimListe;
import oml.lsa.Tk;
import oml.lsa.TkListe;
import oml.verfahren.OmlSteuerung;
import oml.verfahren.Pha;
import oml.verfahren.PhaListe;
import oml.verfahren.Pue;
import oml.verfahren.PueListe;

public class OP extends Logik {

	/**
	 * Base control object for this logic; lbs.spl() is compared with SZP_1 to switch detector
	 * rules, and lbs.tx() is compared with the T* parameters when par.GrWelle() is 1.
	 */
	OmlSteuerung lbs = (OmlSteuerung)lsa.basisSteuerung;

	// Signalzeitenpläne
	SplListe spl = (SplListe) lsa.objListen.get("35B16767-676D-4E48-935A-5D7EDC392C21");

	/**
	 * The shown logic reads only SZP_1 (100s Morgenspitze), in IV_Anforderung and IV_Bemessung;
	 * the other plans are registered but not referenced.
	 */
	Spl SZP_11__90s__Morgenspitze;
	Spl SZP_12__75s__Schwachlast;
	Spl SZP_13__100s__Abendspitze;
	Spl SZP_1__100s__Morgenspitze;
	Spl SZP_23;
	Spl SZP_2__85s__Schwachlast;
	Spl SZP_3__120s__Abendspitze;
	Spl SZP_4__120s__Starklastverkehr_DLR;

	// Phasen
	PhaListe pha = (PhaListe) lsa.objListen.get("ABC971D5-97D8-43E6-A839-A1F55DAAC55D");

	/**
	 * Hauptlogik tests each of these handles with pha.get and calls the matching Phase_0* handler.
	 */
	Pha Phase_1;
	Pha Phase_11;
	Pha Phase_2;
	Pha Phase_3;
	Pha Phase_4;
	Pha Phase_5;
	Pha Phase_6;
	Pha Phase_7;

	// Phasenuebergaenge
	PueListe pue = (PueListe) lsa.objListen.get("8B01FB81-A8FE-48B7-9F3C-CE685A0D43FA");

	/**
	 * Named source_target; each handler leaves its phase only by calling pue.set on one of these,
	 * and pue.tu of the transitions back to Phase 1 is added into each handler's Gruenband_Welle
	 * closing test.
	 */
	Pue PUe_11_2;
	Pue PUe_11_3;
	Pue PUe_11_4;
	Pue PUe_11_5;
	Pue PUe_11_6;
	Pue PUe_1_11;
	Pue PUe_2_1;
	Pue PUe_2_4;
	Pue PUe_2_6;
	Pue PUe_3_1;
	Pue PUe_3_4;
	Pue PUe_3_5;
	Pue PUe_3_6;
	Pue PUe_4_1;
	Pue PUe_4_6;
	Pue PUe_5_1;
	Pue PUe_5_6;
	Pue PUe_6_7;
	Pue PUe_7_1;

	// Rahmenbedingungen
	RhmListe rhm = (RhmListe) lsa.objListen.get("9533E841-446D-4A52-AC0C-C047B49BEF10");

	/**
	 * Gruenband_Welle is read with index 0 in Phases 2, 3, 4, 5 and 7 and with index 1 in
	 * Phase_011; the two Wechselbereich conditions gate the decisions of Phase 1 and Phase 11.
	 */
	Rhm Gruenband_Welle;
	Rhm Wechselbereich_Ph1;
	Rhm Wechselbereich_Ph11;

	// Signaldaten
	SgrListe sgr = (SgrListe) lsa.objListen.get("6CE4CD57-A596-432F-AC08-E3A048D7AE39");

	Sgr BL1;
	Sgr F1;
	Sgr FR2;
	Sgr K1;
	Sgr K1L;
	Sgr K2;
	Sgr K3;
	Sgr K3L;
	Sgr K4;

	// Detektoren
	DetListe det = (DetListe) lsa.objListen.get("5025DFB1-71F0-49C3-A0C6-4EDDA5C865E5");

	/**
	 * D1_1 and D3_1 feed det.anfo demands, D1_2/D1_3/D3_2/D3_3/D4_3/D4_4 feed det.zl comparisons,
	 * D3_4 feeds the occupancy test, and D2_1/D4_1/D4_2/T1_1/T1_2 feed the Phase 6 and FG demands.
	 */
	Det D1_1;
	Det D1_2;
	Det D1_3;
	Det D2_1;
	Det D3_1;
	Det D3_2;
	Det D3_3;
	Det D3_4;
	Det D4_1;
	Det D4_2;
	Det D4_3;
	Det D4_4;
	Det T1_1;
	Det T1_2;

	// Uhrzeiten
	TimListe tim = (TimListe) lsa.objListen.get("844ABD0D-9F06-4504-945E-D1595151E3B4");

	// Tageszeitpläne
	MpListe mp = (MpListe) lsa.objListen.get("829FD6F6-AD65-4C87-B9C2-C5E11DF0E883");

	// Ausgaenge
	AusgListe ausg = (AusgListe) lsa.objListen.get("BEBF62D4-0B00-4B0C-B3CA-67E191E94CD1");

	// Externe Modifikationen
	ModifListe modif = (ModifListe) lsa.objListen.get("56A689AB-F670-4594-9F54-6B8F04C55A30");

	// Sbef
	SbefListe sbef = (SbefListe) lsa.objListen.get("C788B475-7353-4F6D-B521-F10C5CF2FA4F");

	// Teilknoten
	TkListe tk = (TkListe) lsa.objListen.get("49AD5A77-F0D3-4B8F-A9CA-BF8B456B2FF5");

	Tk LsaTK_1;

	// OeV
	OeVListe oev = (OeVListe) lsa.objListen.get("A0FCEADE-2065-467F-9E0F-69814CA5B377");

	// Logikeigene Parameter
	Par par = (Par) lsa.parListen.get(Par.UID);


	// Signalbilder
	private static final int SGR_FbRot = 3;
	private static final int SGR_FbRotgelb = 15;
	private static final int SGR_FbGelb = 12;
	private static final int SGR_FbGruen = 48;
	private static final int SGR_FbDunkel = 0;
	private static final int SGR_FbRotgruen = 51;
	private static final int SGR_FbGelbgruen = 60;
	private static final int SGR_FbRotblk = 1;
	private static final int SGR_FbGelbblk = 4;
	private static final int SGR_FbGruenblk = 16;
	private static final int SGR_FbWbl_rotgruen = 33;
	private static final int SGR_FbWbl_rotgelb = 9;
	private static final int SGR_FbWbl_gelbgruen = 36;
	private static final int SGR_FbRotblk2hz = 65;
	private static final int SGR_FbGelbblk2hz = 68;
	private static final int SGR_FbGruenblk2hz = 80;
	private static final int SGR_FbWbl2hz_rotgruen = 97;
	private static final int SGR_FbWbl2hz_rotgelb = 73;
	private static final int SGR_FbWbl2hz_gelbgruen = 100;


	/**
	 * Recomputed from scratch every cycle by IV_Anforderung and IV_Bemessung, so each one holds
	 * only the current cycle's result.
	 */
	Lisa_Boolean Anfo_Ph2;
	Lisa_Boolean Anfo_Ph3;
	Lisa_Boolean Anfo_Ph4;
	Lisa_Boolean Anfo_Ph5;
	Lisa_Boolean Anfo_Ph6;
	Lisa_Boolean ZL_K1L;
	Lisa_Boolean ZL_K1;
	Lisa_Boolean ZL_K3;
	Lisa_Boolean ZL_K3L;
	Lisa_Boolean ZL_K4;
	Lisa_Boolean Stau_K3L;
	Lisa_Boolean Anfo_FG;
	Lisa_Boolean WMaxFG;
	/**
	 * MaxPh* values are written by the IV_Restzeit_* methods just before a transition and hold 0
	 * from the constructor until then, so a check like pha.dauer >= MaxPh2 is met at once if Phase
	 * 2 starts without a preceding IV_Restzeit call; Rest_* keep the last intermediate leftover,
	 * and PhasenDauer_Ph01 holds Phase 1's length at its end.
	 */
	Lisa_Float MaxPh3;
	Lisa_Float Rest_Ph1;
	Lisa_Float MaxPh2;
	Lisa_Float MaxPh4;
	Lisa_Float MaxPh5;
	Lisa_Float Rest_Ph2;
	Lisa_Float Rest_Ph3;
	Lisa_Float PhasenDauer_Ph01;
	Lisa_Float MaxPh7;
	Lisa_Float Rest_Ph4;
	Lisa_Float Rest_Ph5;

	// Konstruktor

	public OP(Lsa lsa, String name) {
		// The field initializers above read the inherited lsa, and Java runs them only after this
		// super call returns.
		super(lsa, name);

		// Logikeigene Variablen anlegen
		DynamicFactory factory = new DynamicFactory(lsa);
		// Every dynamic variable starts as false or 0 and is registered under the same name as its
		// field.
		Anfo_Ph2 = factory.newBoolean("Anfo_Ph2", false, 0, (byte) 2);
		Anfo_Ph3 = factory.newBoolean("Anfo_Ph3", false, 0, (byte) 2);
		Anfo_Ph4 = factory.newBoolean("Anfo_Ph4", false, 0, (byte) 2);
		Anfo_Ph5 = factory.newBoolean("Anfo_Ph5", false, 0, (byte) 2);
		Anfo_Ph6 = factory.newBoolean("Anfo_Ph6", false, 0, (byte) 2);
		ZL_K1L = factory.newBoolean("ZL_K1L", false, 0, (byte) 2);
		ZL_K1 = factory.newBoolean("ZL_K1", false, 0, (byte) 2);
		ZL_K3 = factory.newBoolean("ZL_K3", false, 0, (byte) 2);
		ZL_K3L = factory.newBoolean("ZL_K3L", false, 0, (byte) 2);
		ZL_K4 = factory.newBoolean("ZL_K4", false, 0, (byte) 2);
		Stau_K3L = factory.newBoolean("Stau_K3L", false, 0, (byte) 2);
		Anfo_FG = factory.newBoolean("Anfo_FG", false, 0, (byte) 2);
		WMaxFG = factory.newBoolean("WMaxFG", false, 0, (byte) 2);
		MaxPh3 = factory.newFloat("MaxPh3", 0, 0, (byte) 2);
		Rest_Ph1 = factory.newFloat("Rest_Ph1", 0, 0, (byte) 2);
		MaxPh2 = factory.newFloat("MaxPh2", 0, 0, (byte) 2);
		MaxPh4 = factory.newFloat("MaxPh4", 0, 0, (byte) 2);
		MaxPh5 = factory.newFloat("MaxPh5", 0, 0, (byte) 2);
		Rest_Ph2 = factory.newFloat("Rest_Ph2", 0, 0, (byte) 2);
		Rest_Ph3 = factory.newFloat("Rest_Ph3", 0, 0, (byte) 2);
		PhasenDauer_Ph01 = factory.newFloat("PhasenDauer_Ph01", 0, 0, (byte) 2);
		MaxPh7 = factory.newFloat("MaxPh7", 0, 0, (byte) 2);
		Rest_Ph4 = factory.newFloat("Rest_Ph4", 0, 0, (byte) 2);
		Rest_Ph5 = factory.newFloat("Rest_Ph5", 0, 0, (byte) 2);

		// Objekte an Basisklasse anmelden

		SZP_11__90s__Morgenspitze = spl.register("SZP 11 (90s) Morgenspitze", 4);
		SZP_12__75s__Schwachlast = spl.register("SZP 12 (75s) Schwachlast", 5);
		SZP_13__100s__Abendspitze = spl.register("SZP 13 (100s) Abendspitze", 6);
		SZP_1__100s__Morgenspitze = spl.register("SZP 1 (100s) Morgenspitze", 0);
		SZP_23 = spl.register("SZP 23", 7);
		SZP_2__85s__Schwachlast = spl.register("SZP 2 (85s) Schwachlast", 1);
		SZP_3__120s__Abendspitze = spl.register("SZP 3 (120s) Abendspitze", 2);
		SZP_4__120s__Starklastverkehr_DLR = spl.register("SZP 4 (120s) Starklastverkehr DLR", 3);

		Phase_1 = pha.register("Phase 1", 0);
		Phase_11 = pha.register("Phase 11", 1);
		Phase_2 = pha.register("Phase 2", 2);
		Phase_3 = pha.register("Phase 3", 3);
		Phase_4 = pha.register("Phase 4", 4);
		Phase_5 = pha.register("Phase 5", 5);
		Phase_6 = pha.register("Phase 6", 6);
		Phase_7 = pha.register("Phase 7", 7);

		// Transitions leaving Phases 1 to 7 take indices 0 to 13, and the five transitions leaving
		// Phase 11 take indices 14 to 18.
		PUe_11_2 = pue.register("P\u00dc 11.2", 14);
		PUe_11_3 = pue.register("P\u00dc 11.3", 15);
		PUe_11_4 = pue.register("P\u00dc 11.4", 16);
		PUe_11_5 = pue.register("P\u00dc 11.5", 17);
		PUe_11_6 = pue.register("P\u00dc 11.6", 18);
		PUe_1_11 = pue.register("P\u00dc 1.11", 0);
		PUe_2_1 = pue.register("P\u00dc 2.1", 1);
		PUe_2_4 = pue.register("P\u00dc 2.4", 2);
		PUe_2_6 = pue.register("P\u00dc 2.6", 3);
		PUe_3_1 = pue.register("P\u00dc 3.1", 4);
		PUe_3_4 = pue.register("P\u00dc 3.4", 5);
		PUe_3_5 = pue.register("P\u00dc 3.5", 6);
		PUe_3_6 = pue.register("P\u00dc 3.6", 7);
		PUe_4_1 = pue.register("P\u00dc 4.1", 8);
		PUe_4_6 = pue.register("P\u00dc 4.6", 9);
		PUe_5_1 = pue.register("P\u00dc 5.1", 10);
		PUe_5_6 = pue.register("P\u00dc 5.6", 11);
		PUe_6_7 = pue.register("P\u00dc 6.7", 12);
		PUe_7_1 = pue.register("P\u00dc 7.1", 13);

		Gruenband_Welle = rhm.register("Gr\u00fcnband_Welle", 0);
		Wechselbereich_Ph1 = rhm.register("Wechselbereich Ph1", 1);
		Wechselbereich_Ph11 = rhm.register("Wechselbereich Ph11", 2);

		BL1 = sgr.register("BL1", 8);
		F1 = sgr.register("F1", 6);
		FR2 = sgr.register("FR2", 7);
		K1 = sgr.register("K1", 0);
		K1L = sgr.register("K1L", 1);
		K2 = sgr.register("K2", 2);
		K3 = sgr.register("K3", 3);
		K3L = sgr.register("K3L", 4);
		K4 = sgr.register("K4", 5);

		// Detectors are indexed 0 to 13 in name order, with the two T detectors last.
		D1_1 = det.register("D1.1", 0);
		D1_2 = det.register("D1.2", 1);
		D1_3 = det.register("D1.3", 2);
		D2_1 = det.register("D2.1", 3);
		D3_1 = det.register("D3.1", 4);
		D3_2 = det.register("D3.2", 5);
		D3_3 = det.register("D3.3", 6);
		D3_4 = det.register("D3.4", 7);
		D4_1 = det.register("D4.1", 8);
		D4_2 = det.register("D4.2", 9);
		D4_3 = det.register("D4.3", 10);
		D4_4 = det.register("D4.4", 11);
		T1_1 = det.register("T1.1", 12);
		T1_2 = det.register("T1.2", 13);

		LsaTK_1 = tk.register("LsaTK_1", 0);


	} // OP

	// Parameterwechsel

	public void runInitLogik(int para) {

	} // runInitLogik

	// Allgemeine Logik (vor Hauptlogik)

	public void runVorLogik() {

	} // runVorLogik

	// Hauptlogik

	public void runHauptLogik() {
		// This is the only run hook that does work; the init, pre, post and switch hooks are empty
		// in this class.
		Hauptlogik();
	} // runHauptLogik

	// Nachbearbeitungslogik (nach Hauptlogik)

	public void runPostLogik() {

	} // runPostLogik

	// Umschaltlogik (Kommunikation mit anderen Verfahren)

	public void runUmschaltLogik() {

	} // runUmschaltLogik

	// Logikfunktionen

	public void Hauptlogik() {
		// Must run before the phase checks, because every handler reads the flags it refreshes.
		Vorbereitungslogik();

		// The checks are independent ifs, not else-ifs, so if more than one phase reports active,
		// each handler runs in this order within the same cycle.
		if (pha.get(Phase_1))
			Phase_01();

		if (pha.get(Phase_11))
			Phase_011();

		if (pha.get(Phase_2))
			Phase_02();

		if (pha.get(Phase_3))
			Phase_03();

		if (pha.get(Phase_4))
			Phase_04();

		if (pha.get(Phase_5))
			Phase_05();

		if (pha.get(Phase_6))
			Phase_06();

		if (pha.get(Phase_7))
			Phase_07();
	}

	public void Vorbereitungslogik() {
		// Neither IV_Anforderung nor IV_Bemessung reads the flags the other one sets, so their
		// relative order does not change any result.
		Schutzblinker();
		IV_Anforderung();
		IV_Bemessung();
	} //Vorbereitungslogik

	/**
	 * Each flag is set on both branches, so a demand that drops away clears its flag in the same
	 * cycle.
	 */
	public void IV_Anforderung() {
		if (det.anfo(D1_1))
			Anfo_Ph2.value = true;
		else
			Anfo_Ph2.value = false;

		if (det.anfo(D3_1))
			Anfo_Ph3.value = true;
		else
			Anfo_Ph3.value = false;

		// Phase 4 demand is the conjunction of the Phase 2 and Phase 3 detectors, so D1_1 and D3_1
		// must both report.
		if (det.anfo(D1_1) && det.anfo(D3_1))
			Anfo_Ph4.value = true;
		else
			Anfo_Ph4.value = false;

		if (det.anfo(T1_1) || det.anfo(T1_2))
			Anfo_FG.value = true;
		else
			Anfo_FG.value = false;

		// Depends on Anfo_FG having been refreshed a few lines above; moving this block above that
		// one would make it read last cycle's value.
		if (det.anfo(D3_1) && Anfo_FG.value)
			Anfo_Ph5.value = true;
		else
			Anfo_Ph5.value = false;

		// Under SZP_1, D4_2 does not create Phase 6 demand; under every other plan it does.
		if (lbs.spl() == SZP_1__100s__Morgenspitze) {
			if (det.anfo(D2_1) || det.anfo(D4_1) || det.anfo(T1_1) || det.anfo(T1_2))
				Anfo_Ph6.value = true;
			else
				Anfo_Ph6.value = false;
		}
		else
			if (det.anfo(D2_1) || det.anfo(D4_1) || det.anfo(D4_2) || det.anfo(T1_1) || det.anfo(T1_2))
				Anfo_Ph6.value = true;
			else
				Anfo_Ph6.value = false;
	}//IV_Anforderung

	/**
	 * Each det.zl comparison uses a strict greater-than, so a value equal to the parameter leaves
	 * the flag false.
	 */
	public void IV_Bemessung() {
		if (det.zl(D1_3) > par.ZL_K1())
			ZL_K1.value = true;
		else
			ZL_K1.value = false;

		if (det.zl(D1_2) > par.ZL_K1L())
			ZL_K1L.value = true;
		else
			ZL_K1L.value = false;

		if (det.zl(D3_3) > par.ZL_K3())
			ZL_K3.value = true;
		else
			ZL_K3.value = false;

		if (det.zl(D3_2) > par.ZL_K3L())
			ZL_K3L.value = true;
		else
			ZL_K3L.value = false;

		// Under SZP_1, D4_3 alone sets ZL_K4; under other plans D4_3 and D4_4 must both exceed
		// ZL_K4, for example 5 and 3 against a limit of 4 gives false.
		if (lbs.spl() == SZP_1__100s__Morgenspitze) {
			if (det.zl(D4_3) > par.ZL_K4())
				ZL_K4.value = true;
			else
				ZL_K4.value = false;
		}
		else
			if (det.zl(D4_3) > par.ZL_K4() && det.zl(D4_4) > par.ZL_K4())
				ZL_K4.value = true;
			else
				ZL_K4.value = false;

		// Either T detector alone sets WMaxFG once its anfoDauer reaches WMaxF1 (>=), which makes
		// Phases 1 and 11 leave early.
		if (det.anfoDauer(T1_1) >= par.WMaxF1() || det.anfoDauer(T1_2) >= par.WMaxF1())
			WMaxFG.value = true;
		else
			WMaxFG.value = false;

		if (det.belegtDauer(D3_4) >= par.t_Stau_K3L())
			Stau_K3L.value = true;
		else
			Stau_K3L.value = false;

	}//IV_Bemessung

	/**
	 * No exit is requested before minPh1; after that, WMaxFG, Stau_K3L, or any demand inside
	 * Wechselbereich_Ph1 with FR2 at least min_FR2 leads to Phase 11, checked in that order.
	 */
	public void Phase_01() {

		if (pha.dauer(Phase_1) >= par.minPh1()) {

			if (WMaxFG.value) {
				// Stored before every PUe_1_11 request, because Phase_011 and IV_Restzeit_Ph1_*
				// subtract it from maxPh1 to get the Phase 1 budget that remains.
				PhasenDauer_Ph01.value = pha.dauer(Phase_1);
				pue.set(PUe_1_11);
				return;
			}

			if (Stau_K3L.value) {
				PhasenDauer_Ph01.value = pha.dauer(Phase_1);
				pue.set(PUe_1_11);
				return;
			}

			if (rhm.get(Wechselbereich_Ph1, 1)) {
				if (Anfo_Ph2.value || Anfo_Ph3.value || Anfo_Ph4.value || Anfo_Ph5.value || Anfo_Ph6.value)
					if (sgr.frei(FR2) >= par.min_FR2()) {
						PhasenDauer_Ph01.value = pha.dauer(Phase_1);
						pue.set(PUe_1_11);
						return;
					}//if (sgr.frei(
			}//if (rhm.get(Wechselbereich...
		}//if (pha.dauer
	}//Phase_01


	/**
	 * Closing test: with Gruenband_Welle inactive at index 0 and its restDauer at most P1 plus the
	 * transition time, e.g. 7 <= 5 + 3, Phase 2 waits for K1L's minimum and then returns to Phase
	 * 1; while this test holds, the else branch is skipped, even if K1L is not yet ready.
	 */
	public void Phase_02() {

		if (rhm.get(Gruenband_Welle, 0) == false && rhm.restDauer(Gruenband_Welle, 0) <= par.P1() + pue.tu(PUe_2_1)) {
			if (sgr.frei(K1L) >= par.min_K1L()) 	{
				pue.set(PUe_2_1);
				return;
			}//if sgr
		}//wenn gruenband nicht grün...

		else {

			// Priority is Phase 3 demand (to 4), then Phase 6 demand (to 6), then a return to 1;
			// once a branch is chosen and none of its exits fire, the later branches are not tried
			// in this cycle.
			if (Anfo_Ph3.value) {
				if (ZL_K1.value) {
					// Called before pue.set so that MaxPh4 already carries Phase 2's unused time
					// when Phase 4 starts comparing.
					IV_Restzeit_Ph2_4();
					pue.set(PUe_2_4);
					return;
				}
				else if (par.GrWelle() == 1 && lbs.tx() >= par.T2_4()) {
					IV_Restzeit_Ph2_4();
					pue.set(PUe_2_4);
					return;
				}
				else if (pha.dauer(Phase_2) >= MaxPh2.value) {
					IV_Restzeit_Ph2_4();
					pue.set(PUe_2_4);
					return;
				}
			} //if anfo_ph3
			else if (sgr.frei(K1L) >= par.min_K1L() && Anfo_Ph6.value) {
				if (ZL_K1.value && ZL_K1L.value) {
					IV_Restzeit_Ph2_6();
					pue.set(PUe_2_6);
					return;
				} //zl k1
				else if (par.GrWelle() == 1 && lbs.tx() >= par.T2_6()) {
					IV_Restzeit_Ph2_6();
					pue.set(PUe_2_6);
					return;
				}
				else if (pha.dauer(Phase_2) >= MaxPh2.value) {
					IV_Restzeit_Ph2_6();
					pue.set(PUe_2_6);
					return;
				}
			}//if anfo ph6
			else if (ZL_K1L.value && sgr.frei(K1L) >= par.min_K1L()) {
				pue.set(PUe_2_1);
				return;
			}
			else if (pha.dauer(Phase_2) >= MaxPh2.value && sgr.frei(K1L) >= par.min_K1L()) {
				pue.set(PUe_2_1);
				return;
			}
		}

	}//Phase_02

	/**
	 * Same closing test as Phase_02, using K3L and PUe_3_1.
	 */
	public void Phase_03() {

		if (rhm.get(Gruenband_Welle, 0) == false && rhm.restDauer(Gruenband_Welle, 0) <= par.P1() + pue.tu(PUe_3_1)) {
			if (sgr.frei(K3L) >= par.min_K3L()) 	{
				pue.set(PUe_3_1);
				return;
			}//if sgr
		}

		else {

			// Priority is Phase 2 demand (to 4), then Anfo_FG (to 5), then Phase 6 demand with K3L
			// minimum (to 6), then a return to 1; each exit fires on its gap flag, on coordination
			// time, or on MaxPh3.
			if (Anfo_Ph2.value) {
				if (this.ZL_K3.value) {
					IV_Restzeit_Ph3_4();
					pue.set(PUe_3_4);
					return;
				}
				else if (par.GrWelle() == 1 && lbs.tx() >= par.T3_4()) {
					IV_Restzeit_Ph3_4();
					pue.set(PUe_3_4);
					return;
				}
				else if (pha.dauer(Phase_3) >= MaxPh3.value) {
					IV_Restzeit_Ph3_4();
					pue.set(PUe_3_4);
					return;
				}
			}
			else if (Anfo_FG.value) {
				if (ZL_K3.value) {
					IV_Restzeit_Ph3_5();
					pue.set(PUe_3_5);
					return;
				}
				else if (par.GrWelle() == 1 && lbs.tx() >= par.T3_5()) {
					IV_Restzeit_Ph3_5();
					pue.set(PUe_3_5);
					return;
				}
				else if (pha.dauer(Phase_3) >= MaxPh3.value) {
					IV_Restzeit_Ph3_5();
					pue.set(PUe_3_5);
					return;
				}
			}
			else if (sgr.frei(K3L) >= par.min_K3L() && Anfo_Ph6.value) {
				if (ZL_K3.value && ZL_K3L.value) {
					IV_Restzeit_Ph3_6();
					pue.set(PUe_3_6);
					return;
				}
				else if (par.GrWelle() == 1 && lbs.tx() >= par.T3_6()) {
					IV_Restzeit_Ph3_6();
					pue.set(PUe_3_6);
					return;
				}
				else if (pha.dauer(Phase_3) >= MaxPh3.value) {
					IV_Restzeit_Ph3_6();
					pue.set(PUe_3_6);
					return;
				}
			}
			else if (sgr.frei(K3L) >= par.min_K3L()) {
				if (ZL_K3L.value) {
					pue.set(PUe_3_1);
					return;
				}
				else if (pha.dauer(Phase_3) >= MaxPh3.value) {
					pue.set(PUe_3_1);
					return;
				}
			}
		}

	}//Phase_03

	/**
	 * Both the closing test and the normal exits require K1L and K3L to have reached their minimum
	 * free times.
	 */
	public void Phase_04() {

		if (rhm.get(Gruenband_Welle, 0) == false && rhm.restDauer(Gruenband_Welle, 0) <= par.P1() + pue.tu(PUe_4_1)) {
			if (sgr.frei(K1L) >= par.min_K1L() && sgr.frei(K3L) >= par.min_K3L()) {
				pue.set(PUe_4_1);
				return;
			}
		}//if grünband

		else {
			if (sgr.frei(K1L) >= par.min_K1L() && sgr.frei(K3L) >= par.min_K3L()) {
				// With Phase 6 demand, Phase 4 leaves only toward 6; it does not fall back to the
				// exits toward Phase 1.
				if (Anfo_Ph6.value) {
					if (ZL_K1L.value && ZL_K3L.value) {
						IV_Restzeit_Ph4_6();
						pue.set(PUe_4_6);
						return;
					}
					else if (par.GrWelle() == 1 && lbs.tx() >= par.T4_6()) {
						IV_Restzeit_Ph4_6();
						pue.set(PUe_4_6);
						return;
					}
					else if (pha.dauer(Phase_4) >= MaxPh4.value) {
						IV_Restzeit_Ph4_6();
						pue.set(PUe_4_6);
						return;
					}
				}
				else if (ZL_K1L.value && ZL_K3L.value) {
					pue.set(PUe_4_1);
					return;
				}
				else if (pha.dauer(Phase_4) >= MaxPh4.value) {
					pue.set(PUe_4_1);
					return;
				}
			}
		}
	} //Phase_04

	/**
	 * Closing to Phase 1 needs both K3L and F1 minimums, while the move to Phase 6 needs only
	 * K3L's.
	 */
	public void Phase_05() {


		if (rhm.get(Gruenband_Welle, 0) == false && rhm.restDauer(Gruenband_Welle, 0) <= par.P1() + pue.tu(PUe_5_1)) {
			if (sgr.frei(K3L) >= par.min_K3L() && sgr.frei(F1) >= par.min_F1()) {
				pue.set(PUe_5_1);
				return;
			}
		}
		else {
			if (Anfo_Ph6.value) {
				if (sgr.frei(K3L) >= par.min_K3L()) {
					if (ZL_K3L.value) {
						IV_Restzeit_Ph5_6();
						pue.set(PUe_5_6);
						return;
					}
					else if (par.GrWelle() == 1 && lbs.tx() >= par.T5_6()) {
						IV_Restzeit_Ph5_6();
						pue.set(PUe_5_6);
						return;
					}
					else if (pha.dauer(Phase_5) >= MaxPh5.value) {
						IV_Restzeit_Ph5_6();
						pue.set(PUe_5_6);
						return;
					}
				}
			}
			else if (sgr.frei(K3L) >= par.min_K3L() && sgr.frei(F1) >= par.min_F1()) {
				if (ZL_K3L.value) {
					pue.set(PUe_5_1);
					return;
				}
				else if (pha.dauer(Phase_5) >= MaxPh5.value) {
					pue.set(PUe_5_1);
					return;
				}
			}
		}
	}//Phase_05

	/**
	 * Has no Gruenband_Welle test and no alternative target: once K2 and F1 have met their
	 * minimums, Phase 6 always moves on to Phase 7.
	 */
	public void Phase_06() {

		if (sgr.frei(K2) >= par.min_K2() && sgr.frei(F1) >= par.min_F1()) {
			pue.set(PUe_6_7);
			return;
		}//if sgr

	}//Phase_06

	/**
	 * Both branches require minPh7; the normal branch then leaves on ZL_K4 or once pha.dauer
	 * reaches MaxPh7, which IV_Restzeit_Ph1_6 and the Ph*_6 variants set.
	 */
	public void Phase_07() {

		if (rhm.get(Gruenband_Welle, 0) == false && rhm.restDauer(Gruenband_Welle, 0) <= par.P1() + pue.tu(PUe_7_1)) {
			if(pha.dauer(Phase_7)>= par.minPh7()) {
				pue.set(PUe_7_1);
				return;
			}
		}
		else {

			if (pha.dauer(Phase_7) >= par.minPh7()) {

				if (ZL_K4.value) {
					pue.set(PUe_7_1);
					return;
				}
				if (pha.dauer(Phase_7) >= MaxPh7.value) {
					pue.set(PUe_7_1);
					return;
				}
			}

		}
	}//Phase_07


	/**
	 * Uses Phase 1's unspent budget when par.GrWelle() is not 1: with maxPh1 30, PhasenDauer_Ph01
	 * 20, tu 3 and Phase 11 at 2, Rest_Ph1 is 5, so MaxPh2 = maxPh2 + 5; a negative rest adds
	 * nothing, so MaxPh2 never drops below maxPh2.
	 */
	public void IV_Restzeit_Ph1_2() {

		if (par.GrWelle() == 1) {
			MaxPh2.value = par.maxPh2();
			return;
		}

		else {
			Rest_Ph1.value = par.maxPh1() - (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11));
			if (Rest_Ph1.value >= 0) {
				MaxPh2.value = par.maxPh2() + Rest_Ph1.value;
				return;
			}
			else {
				MaxPh2.value = par.maxPh2();
				return;
			}
		}
	}

	/**
	 * Same budget rule as IV_Restzeit_Ph1_2, applied to MaxPh3.
	 */
	public void IV_Restzeit_Ph1_3() {

		if (par.GrWelle() == 1) {
			MaxPh3.value = par.maxPh3();
			return;
		}
		else {
			Rest_Ph1.value = par.maxPh1() - (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11));
			if (Rest_Ph1.value >= 0) {
				MaxPh3.value = par.maxPh3() + Rest_Ph1.value;
				return;
			}
			else {
				MaxPh3.value = par.maxPh3();
				return;
			}
		}

	}

	/**
	 * When maxPh3 exceeds maxPh2, maxPh3 is also added: with maxPh2 10, maxPh3 15, maxPh4 12 and
	 * rest 5, MaxPh4 is 32, while with maxPh2 15 and maxPh3 10 it is 17.
	 */
	public void IV_Restzeit_Ph1_4() {

		if (par.GrWelle() == 1) {
			MaxPh4.value = par.maxPh4();
			return;
		}
		else {
			Rest_Ph1.value = par.maxPh1() - (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11));
			if (Rest_Ph1.value >= 0) {
				if (par.maxPh2() >= par.maxPh3()) {
					MaxPh4.value = par.maxPh4() + Rest_Ph1.value;
					return;
				}
				else {
					MaxPh4.value = par.maxPh4() + Rest_Ph1.value + par.maxPh3();
					return;
				}
			}
			else {
				MaxPh4.value = par.maxPh4();
				return;
			}
		}

	}

	/**
	 * Same budget rule as IV_Restzeit_Ph1_2, applied to MaxPh5.
	 */
	public void IV_Restzeit_Ph1_5() {

		if (par.GrWelle() == 1){
			MaxPh5.value = par.maxPh5();
			return;
		}
		else {
			Rest_Ph1.value = par.maxPh1() - (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11));
			if (Rest_Ph1.value >= 0){
				MaxPh5.value = par.maxPh5() + Rest_Ph1.value;
				return;
			}
			else {
				MaxPh5.value = par.maxPh5();
				return;
			}
		}

	}

	/**
	 * Carries Phase 2's own unused limit forward: with MaxPh2 25 and Phase 2 at 18, Rest_Ph2 is 7
	 * and MaxPh4 = maxPh4 + 7; when leaving because pha.dauer reached MaxPh2, the rest is 0 or
	 * negative, so only maxPh4 applies.
	 */
	public void IV_Restzeit_Ph2_4() {

		if (par.GrWelle() == 1) {
			MaxPh4.value = par.maxPh4();
			return;
		}
		else {
			Rest_Ph2.value = MaxPh2.value - pha.dauer(Phase_2);
			if (Rest_Ph2.value >= 0){
				MaxPh4.value = par.maxPh4() + Rest_Ph2.value;
				return;
			}
			else {
				MaxPh4.value = par.maxPh4();
				return;
			}
		}
	}

	/**
	 * Same carry rule as IV_Restzeit_Ph2_4, using Phase 3's leftover against MaxPh3.
	 */
	public void IV_Restzeit_Ph3_4() {

		if (par.GrWelle() == 1) {
			MaxPh4.value = par.maxPh4();
			return;
		}
		else {
			Rest_Ph3.value = MaxPh3.value - pha.dauer(Phase_3);
			if (Rest_Ph3.value >= 0) {
				MaxPh4.value = par.maxPh4() + Rest_Ph3.value;
				return;
			}
			else {
				MaxPh4.value = par.maxPh4();
				return;
			}
		}

	}

	/**
	 * Same carry rule, moving Phase 3's leftover into MaxPh5.
	 */
	public void IV_Restzeit_Ph3_5() {

		if (par.GrWelle() == 1) {
			MaxPh5.value = par.maxPh5();
			return;
		}
		else {
			Rest_Ph3.value = MaxPh3.value - pha.dauer(Phase_3);
			if (Rest_Ph3.value >= 0) {
				MaxPh5.value = par.maxPh5() + Rest_Ph3.value;
				return;
			}
			else {
				MaxPh5.value = par.maxPh5();
				return;
			}
		}

	}



	/**
	 * WMaxFG wins first and sends Phase 11 to 5 when Anfo_Ph5 holds, otherwise to 6; Stau_K3L is
	 * next; then, inside Wechselbereich_Ph11, demand is tried in the order 4, 5, 3, 2, 6, and with
	 * no demand Phase 11 stays.
	 */
	public void Phase_011() {

		if (WMaxFG.value) {
			if (Anfo_Ph5.value) {
				IV_Restzeit_Ph1_5();
				pue.set(PUe_11_5);
				return;
			}
			else {
				IV_Restzeit_Ph1_6();
				pue.set(PUe_11_6);
				return;
			}
		}
		else if (Stau_K3L.value){
			// With a K3L jam, Phase 3 is the default target; only when ZL_K3 also holds can a
			// Phase 4 or Phase 5 demand redirect it.
			if (ZL_K3.value) {
				if (Anfo_Ph4.value) {
					IV_Restzeit_Ph1_4();
					pue.set(PUe_11_4);
					return;
				}
				else if (Anfo_Ph5.value) {
					IV_Restzeit_Ph1_5();
					pue.set(PUe_11_5);
					return;
				}
				else {
					IV_Restzeit_Ph1_3();
					pue.set(PUe_11_3);
					return;
				}
			}
			else {
				IV_Restzeit_Ph1_3();
				pue.set(PUe_11_3);
				return;
			}
		}

		else if (rhm.get(Wechselbereich_Ph11, 1)) {
			if (Anfo_Ph4.value) {
				if (ZL_K1.value && ZL_K3.value) {
					IV_Restzeit_Ph1_4();
					pue.set(PUe_11_4);
					return;
				}
				else if (ZL_K1.value) {
					IV_Restzeit_Ph1_3();
					pue.set(PUe_11_3);
					return;
				}
				else if (ZL_K3.value) {
					IV_Restzeit_Ph1_2();
					pue.set(PUe_11_2);
					return;
				}
				else if (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11) >= par.maxPh1()) {
					IV_Restzeit_Ph1_4();
					pue.set(PUe_11_4);
					return;
				}
				else if (rhm.get(Gruenband_Welle, 1)) {
					return;
				}
				else {
					IV_Restzeit_Ph1_4();
					pue.set(PUe_11_4);
					return;
				}

			}
			else if (Anfo_Ph5.value) {
				if (ZL_K1.value && ZL_K3.value) {
					IV_Restzeit_Ph1_5();
					pue.set(PUe_11_5);
					return;
				}
				else if (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11) >= par.maxPh1()) {
					IV_Restzeit_Ph1_5();
					pue.set(PUe_11_5);
					return;
				}
				else if (rhm.get(Gruenband_Welle, 1)) {
					return;
				}
				else {
					IV_Restzeit_Ph1_5();
					pue.set(PUe_11_5);
					return;
				}
			}
			else if (Anfo_Ph3.value) {
				if (ZL_K1.value) {
					IV_Restzeit_Ph1_3();
					pue.set(PUe_11_3);
					return;
				}
				else if (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11) >= par.maxPh1()) {
					IV_Restzeit_Ph1_3();
					pue.set(PUe_11_3);
					return;
				}
				else if (rhm.get(Gruenband_Welle, 1)) {
					return;
				}
				else {
					IV_Restzeit_Ph1_3();
					pue.set(PUe_11_3);
					return;
				}
			}

			else if (Anfo_Ph2.value) {
				if (ZL_K3.value) {
					IV_Restzeit_Ph1_2();
					pue.set(PUe_11_2);
					return;
				}
				else if (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11) >= par.maxPh1()) {
					IV_Restzeit_Ph1_2();
					pue.set(PUe_11_2);
					return;
				}
				else if (rhm.get(Gruenband_Welle, 1) == false) {
					IV_Restzeit_Ph1_2();
					pue.set(PUe_11_2);
					return;
				}
			}

			else if (Anfo_Ph6.value) {
				if (ZL_K1.value && ZL_K3.value) {
					IV_Restzeit_Ph1_6();
					pue.set(PUe_11_6);
					return;
				}
				else if (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11) >= par.maxPh1()) {
					IV_Restzeit_Ph1_6();
					pue.set(PUe_11_6);
					return;
				}
				else if (rhm.get(Gruenband_Welle, 1)) {
					return;
				}
				else {
					IV_Restzeit_Ph1_6();
					pue.set(PUe_11_6);
					return;
				}
			}
		}


	}//Phase_011

	/**
	 * Uses exact equality, so sgr.ab(BL1) is called only in a cycle where sgr.sperr(FR2) matches
	 * Nachblink_BL1 exactly.
	 */
	public void Schutzblinker() {

		if (sgr.sperr(FR2) == par.Nachblink_BL1()) {
			sgr.ab(BL1);
			return;
		}
	}//Schutzblinker

	/**
	 * Sets MaxPh7 rather than a Phase 6 limit because Phase 6 always continues into Phase 7;
	 * maxPh4 is also added, so with maxPh7 20, rest 5 and maxPh4 12 the result is 37.
	 */
	public void IV_Restzeit_Ph1_6() {

		if (par.GrWelle() == 1) {
			MaxPh7.value = par.maxPh7();
			return;
		}
		else {
			Rest_Ph1.value = par.maxPh1() - (PhasenDauer_Ph01.value + pue.tu(PUe_1_11) + pha.dauer(Phase_11));
			if (Rest_Ph1.value >= 0) {
				MaxPh7.value = par.maxPh7() + Rest_Ph1.value + par.maxPh4();
				return;
			}
			else {
				MaxPh7.value = par.maxPh7();
				return;
			}
		}

	}

	/**
	 * Carries Phase 2's leftover against MaxPh2 into Phase 7's limit, as IV_Restzeit_Ph2_4 does
	 * for Phase 4.
	 */
	public void IV_Restzeit_Ph2_6() {

		if (par.GrWelle() == 1) {
			MaxPh7.value = par.maxPh7();
			return;
		}
		else {
			Rest_Ph2.value = MaxPh2.value - pha.dauer(Phase_2);
			if (Rest_Ph2.value >= 0) {
				MaxPh7.value = par.maxPh7() + Rest_Ph2.value;
				return;
			}
			else {
				MaxPh7.value = par.maxPh7();
				return;
			}
		}

	}

	/**
	 * Carries Phase 3's leftover against MaxPh3 into MaxPh7.
	 */
	public void IV_Restzeit_Ph3_6() {

		if (par.GrWelle() == 1) {
			MaxPh7.value = par.maxPh7();
			return;
		}
		else {
			Rest_Ph3.value = MaxPh3.value - pha.dauer(Phase_3);
			if (Rest_Ph3.value >= 0) {
				MaxPh7.value = par.maxPh7() + Rest_Ph3.value;
				return;
			}
			else {
				MaxPh7.value = par.maxPh7();
				return;
			}
		}
	}

	/**
	 * Carries Phase 4's leftover against MaxPh4 into MaxPh7; MaxPh4 may itself already include
	 * earlier carried time.
	 */
	public void IV_Restzeit_Ph4_6() {

		if (par.GrWelle() == 1) {
			MaxPh7.value = par.maxPh7();
			return;
		}
		else {
			Rest_Ph4.value = MaxPh4.value - pha.dauer(Phase_4);
			if (Rest_Ph4.value >= 0) {
				MaxPh7.value = par.maxPh7() + Rest_Ph4.value;
				return;
			}
			else {
				MaxPh7.value = par.maxPh7();
				return;
			}
		}
	}

	/**
	 * Carries Phase 5's leftover against MaxPh5 into MaxPh7, which Phase_07 reads after Phase 6
	 * has run.
	 */
	public void IV_Restzeit_Ph5_6() {

		if (par.GrWelle() == 1) {
			MaxPh7.value = par.maxPh7();
			return;
		}
		else {
			Rest_Ph5.value = MaxPh5.value - pha.dauer(Phase_5);
			if (Rest_Ph5.value >= 0) {
				MaxPh7.value = par.maxPh7() + Rest_Ph5.value;
				return;
			}
			else {
				MaxPh7.value = par.maxPh7();
				return;
			}
		}

	}

} //OP

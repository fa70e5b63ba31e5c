/*
 * Opens the import and export list screens the way girisekran opens them, lets their background
 * query reach the local service, and checks the HTML each screen puts in its WebView. The query
 * runs as an AsyncTask, so ac routes those tasks to a paused executor. bekle then drains that
 * executor and the main looper before anything is read. Helpers cut the page into one block per
 * file and count class names to check colours. The tests cover group, customs-code and
 * registration filters, an empty result and a stopped server.
 */
package com.welvafen.mobilgumruk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SonucEkranTest extends ServisKurulumu {

	/**
	 * Text the page shows when the query returns no file.
	 */
	private static final String KAYIT_YOK = "Gösterilecek uygun kayıt bulunamadı.";

	/**
	 * Holds the screens' background work until bekle runs it, so each test decides when the
	 * service call happens.
	 */
	private final PausedExecutorService arkaPlan = new PausedExecutorService();

	/** The list screen opened as the entry screen opens it for firm F100 of group G1, its first query done. */
	private <T extends Activity> T ac(Class<T> ekranSinifi, int buton, boolean grupKodAktif) {
		// Only an action is set, so the intent resolves through the manifest; the extras match
		// what a good login for F100 hands on.
		Intent giris = new Intent("com.welvafen.mobilgumruk.GIRIS").putExtra("firmaKod", "F100").putExtra("grupKod", "G1");
		girisekran girisEkrani = Robolectric.buildActivity(girisekran.class, giris).setup().get();
		((CheckBox) girisEkrani.findViewById(R.id.chkGrupKodAktif)).setChecked(grupKodAktif);
		girisEkrani.findViewById(buton).performClick();
		// Set after the click and before the list screen is built, because setup() starts the
		// query, which must queue on arkaPlan for bekle to run it.
		ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
		T ekran = Robolectric.buildActivity(ekranSinifi, shadowOf(girisEkrani).getNextStartedActivity()).setup().get();
		bekle();
		return ekran;
	}

	private void bekle() {
		// Background work runs first so the service reply exists, then the main looper so the
		// result is posted and the page is loaded.
		arkaPlan.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void listele(Activity ekran, String gumrukKod) {
		((EditText) ekran.findViewById(R.id.txtGumrukKod)).setText(gumrukKod);
		ekran.findViewById(R.id.btnListele).performClick();
		// Pressing btnListele starts a new query, which stays queued until this wait.
		bekle();
	}

	private static String sayfa(Activity ekran, int webView) {
		// The HTML of the screen's last loadDataWithBaseURL call, so after listele it is the
		// newest page.
		return shadowOf((WebView) ekran.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	/** The part of the page from that file's reference to the next file's. */
	private static String blok(String sayfa, String refNo) {
		// refNo must be on the page: otherwise indexOf gives -1 and substring throws.
		String kalan = sayfa.substring(sayfa.indexOf(refNo));
		int sonraki = kalan.indexOf("class=\"refno\"");
		// The block stops before the next refno class attribute, which belongs to the following
		// file; the last file's block runs to the end of the page.
		return sonraki < 0 ? kalan : kalan.substring(0, sonraki);
	}

	private static int say(String metin, String parca) {
		// Splitting with limit -1 keeps trailing empty strings, so the number of pieces minus one
		// is the count: "xAyA" split on "A" gives [x, y, ""], and 3 - 1 = 2. parca is a regular
		// expression, so it must hold no metacharacters.
		return metin.split(parca, -1).length - 1;
	}

	private static void hataGosterir(Activity ekran) {
		TextView mesaj = (TextView) ekran.findViewById(R.id.lblSonucMesaj);
		// The error label must be shown and start with the connection failure.
		assertEquals(View.VISIBLE, mesaj.getVisibility());
		assertTrue(mesaj.getText().toString().startsWith("ERROR:java.net.ConnectException"));
	}

	@Test
	public void ithalatListesiFirmaninDosyalariniRenkleriyleGosterir() {
		String sayfa = sayfa(ac(sonucekran_im_web.class, R.id.imgbtnIM_WEB, false), R.id.webView_IM);
		assertTrue(sayfa.contains("IM-2026-002") && sayfa.contains("IM-2026-003"));
		// Without the group box only F100's own import files appear: not IM-2026-101, which the
		// group test shows as another G1 file, and no export file.
		assertFalse(sayfa.contains("IM-2026-101") || sayfa.contains("EX-2026-001"));
		String kirmizi = blok(sayfa, "IM-2026-001");
		// A red file has two red headers and a shown red sixth header, while the yellow file below
		// has a hidden, empty sixth header.
		assertEquals(2, say(kirmizi, "\"baslik_kirmizi\""));
		assertTrue(kirmizi.contains("\"baslik6_kirmizi\"") && kirmizi.contains("display:visible"));
		// Date and time are joined by a red slash, with the time in bold.
		assertTrue(kirmizi.contains("04.12.2026<font color=red> / </font><b>16:20</b>"));
		String sari = blok(sayfa, "IM-2026-002");
		assertEquals(2, say(sari, "\"baslik_sari\""));
		assertTrue(sari.contains("\"baslik6_bos\"") && sari.contains("display:none"));
		// A file with no colour gets four empty headers.
		assertEquals(4, say(blok(sayfa, "IM-2026-003"), "\"baslik_bos\""));
	}

	@Test
	public void ithalatListesiGrupVeSuzgecleDaralir() {
		sonucekran_im_web ekran = ac(sonucekran_im_web.class, R.id.imgbtnIM_WEB, true);
		// With the group box on, the group's file IM-2026-101 appears and is coloured blue.
		assertTrue(blok(sayfa(ekran, R.id.webView_IM), "IM-2026-101").contains("\"baslik_mavi\""));
		// Customs code 341200 keeps IM-2026-003 and IM-2026-101 and drops IM-2026-001.
		listele(ekran, "341200");
		String sayfa = sayfa(ekran, R.id.webView_IM);
		assertTrue(sayfa.contains("IM-2026-003") && sayfa.contains("IM-2026-101"));
		assertFalse(sayfa.contains("IM-2026-001"));
		// A code that matches nothing must give the no-record text, not an empty page.
		listele(ekran, "999999");
		assertTrue(sayfa(ekran, R.id.webView_IM).contains(KAYIT_YOK));
	}

	@Test
	public void ithalatListesiServisHatasiniGosterir() {
		// Stopped before the screen opens, so even its first query fails to connect.
		servis.stop(0);
		hataGosterir(ac(sonucekran_im_web.class, R.id.imgbtnIM_WEB, false));
	}

	@Test
	public void ihracatListesiFirmaninDosyalariniRenkleriyleGosterir() {
		String sayfa = sayfa(ac(sonucekran_ex_web.class, R.id.imgbtnEX_WEB, false), R.id.webView_EX);
		assertTrue(sayfa.contains("Nakliyeci Teslimat") && sayfa.contains("EX-2026-002"));
		assertFalse(sayfa.contains("EX-2026-101") || sayfa.contains("IM-2026-001"));
		String mavi = blok(sayfa, "EX-2026-001");
		assertEquals(2, say(mavi, "\"baslik_mavi\""));
		assertTrue(mavi.contains("\"baslik6_mavi\"") && mavi.contains("display:visible"));
		assertTrue(mavi.contains("03.12.2026<font color=red> / </font><b>08:20</b>"));
		assertEquals(4, say(blok(sayfa, "EX-2026-002"), "\"baslik_bos\""));
	}

	@Test
	public void ihracatListesiGrupVeTescilleDaralir() {
		sonucekran_ex_web ekran = ac(sonucekran_ex_web.class, R.id.imgbtnEX_WEB, true);
		((CheckBox) ekran.findViewById(R.id.chkTescilOlanlar)).setChecked(true);
		listele(ekran, "");
		String sayfa = sayfa(ekran, R.id.webView_EX);
		assertTrue(sayfa.contains("EX-2026-001") && sayfa.contains("EX-2026-101"));
		// EX-2026-002 drops out because the service leaves out files with an empty TescilNo when
		// IsTescil is 1.
		assertFalse(sayfa.contains("EX-2026-002"));
		assertTrue(blok(sayfa, "EX-2026-101").contains("\"baslik_kirmizi\""));
		listele(ekran, "999999");
		assertTrue(sayfa(ekran, R.id.webView_EX).contains(KAYIT_YOK));
	}

	@Test
	public void ihracatListesiServisHatasiniGosterir() {
		servis.stop(0);
		hataGosterir(ac(sonucekran_ex_web.class, R.id.imgbtnEX_WEB, false));
	}
}

/*
 * Drives the login screen MobilGumrukMobilActivity against the local service. girisYap types the
 * three codes, presses btnLogin and returns the intent that was started. ekranAdi resolves that
 * intent to the activity it would open. The tests check that a good login opens girisekran with
 * the firm and group. They also check that a bad password or a stopped server starts nothing and
 * shows a toast. Last, they check that girisekran passes its fields and checkboxes on to the
 * import and export list screens.
 */
package com.welvafen.mobilgumruk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GirisTest extends ServisKurulumu {

	/**
	 * Prefix of the failure toast; the tests below expect the service's reply or the error text
	 * right after it.
	 */
	private static final String HATA = "Kullanıcı bilgileri hatalı yada sisteme erişilemiyor! ";

	/** The launcher screen with the codes and password typed and the button pressed; what it started. */
	private Intent girisYap(String firmaKod, String kulKod, String sifre) {
		MobilGumrukMobilActivity ekran = Robolectric.buildActivity(MobilGumrukMobilActivity.class).setup().get();
		((EditText) ekran.findViewById(R.id.txtFirmaKod)).setText(firmaKod);
		((EditText) ekran.findViewById(R.id.txtKulKod)).setText(kulKod);
		((EditText) ekran.findViewById(R.id.txtSifre)).setText(sifre);
		ekran.findViewById(R.id.btnLogin).performClick();
		// Null when the click started no activity, which is how the failure test sees that the
		// login was refused.
		return shadowOf(ekran).getNextStartedActivity();
	}

	private static String ekranAdi(Intent intent) {
		// Resolving through the package manager names the target whether the intent names a class
		// or carries only an action; an intent that matches no activity makes resolveActivity
		// return null, and this line then throws.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	@Test
	public void dogruBilgilerGirisEkraniniGrubuylaAcar() {
		Intent giris = girisYap("F100", "ahmet", "gizli1");
		assertEquals(girisekran.class.getName(), ekranAdi(giris));
		assertEquals("F100", giris.getStringExtra("firmaKod"));
		// G1 was never typed, so it can only come from the service's "1=G1" answer for this user.
		assertEquals("G1", giris.getStringExtra("grupKod"));
		// a user of no group gets "1" alone
		assertEquals("", girisYap("F300", "mehmet", "gizli3").getStringExtra("grupKod"));
	}

	@Test
	public void yanlisSifreVeUlasilamayanServisHataGosterir() {
		// A wrong password gets "0" from loginKontrol, so nothing starts and the toast ends in
		// that "0".
		assertNull(girisYap("F100", "ahmet", "yanlis"));
		assertEquals(HATA + "0", ShadowToast.getTextOfLatestToast());
		// The proxy properties still name the stopped server's port, so the connection is refused
		// and the toast carries "0=HATA:" followed by the exception.
		servis.stop(0);
		assertNull(girisYap("F100", "ahmet", "gizli1"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(HATA + "0=HATA:java.net.ConnectException"));
	}

	@Test
	public void girisEkraniListeleriSecilenlerleAcar() {
		// Building girisekran with the login's own intent hands it the firmaKod and grupKod extras
		// that the next two asserts read back from its fields.
		girisekran ekran = Robolectric.buildActivity(girisekran.class, girisYap("F100", "ahmet", "gizli1")).setup().get();
		assertEquals("F100", ((EditText) ekran.findViewById(R.id.txtFirmaKod)).getText().toString());
		assertEquals("G1", ((EditText) ekran.findViewById(R.id.txtGrupKod)).getText().toString());

		((CheckBox) ekran.findViewById(R.id.chkGrupKodAktif)).setChecked(true);
		ekran.findViewById(R.id.imgbtnIM_WEB).performClick();
		Intent im = shadowOf(ekran).getNextStartedActivity();
		assertEquals(sonucekran_im_web.class.getName(), ekranAdi(im));
		assertEquals("F100", im.getStringExtra("firmaKod"));
		assertEquals("G1", im.getStringExtra("grupKod"));
		// Each getBooleanExtra default is the opposite of the expected value, so a missing extra
		// fails the assert instead of passing by accident.
		assertTrue(im.getBooleanExtra("grupKodAktif", false));
		assertFalse(im.getBooleanExtra("isTescil", true));

		((CheckBox) ekran.findViewById(R.id.chkGrupKodAktif)).setChecked(false);
		((CheckBox) ekran.findViewById(R.id.chkTescilOlanlar)).setChecked(true);
		((EditText) ekran.findViewById(R.id.txtFirmaKod)).setText("F200");
		// The firm field now reads F200 while the screen was started with F100, so the export
		// intent proves the button reads the field at click time.
		ekran.findViewById(R.id.imgbtnEX_WEB).performClick();
		Intent ex = shadowOf(ekran).getNextStartedActivity();
		assertEquals(sonucekran_ex_web.class.getName(), ekranAdi(ex));
		assertEquals("F200", ex.getStringExtra("firmaKod"));
		assertFalse(ex.getBooleanExtra("grupKodAktif", true));
		assertTrue(ex.getBooleanExtra("isTescil", false));
	}
}

/*
 * Opens the acilisekran activity under Robolectric and checks that the first view of its layout
 * shows an image that holds a bitmap.
 */
package com.welvafen.mobilgumruk;

import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcilisEkranTest {

	@Test
	public void acilisEkraniResmiyleAcilir() {
		acilisekran ekran = Robolectric.buildActivity(acilisekran.class).setup().get();
		ViewGroup kok = (ViewGroup) ekran.findViewById(android.R.id.content);
		ImageView resim = (ImageView) ((ViewGroup) kok.getChildAt(0)).getChildAt(0);
		// A null drawable throws a NullPointerException here, and a drawable that is not a
		// BitmapDrawable throws a ClassCastException.
		assertNotNull(((BitmapDrawable) resim.getDrawable()).getBitmap());
	}
}

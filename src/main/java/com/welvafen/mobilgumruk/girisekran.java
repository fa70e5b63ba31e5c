/*
 * Fills the firmaKod and grupKod fields from the launching intent's extras, then lets the user
 * edit them and set two checkboxes. Both button handlers go through SorguEkranAc, which copies the
 * current values into an intent and starts whichever activity handles the given action. The
 * receiving screen reads those extras in its own onCreate, so the extra keys here must match the
 * ones it reads.
 */
package com.welvafen.mobilgumruk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public class girisekran extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girisekran);
		
		EditText txtFirmaKod = (EditText)findViewById(R.id.txtFirmaKod);
		EditText txtGrupKod = (EditText)findViewById(R.id.txtGrupKod);
		// The launching intent must carry extras, because getExtras() is dereferenced without a
		// null check.
		txtFirmaKod.setText(getIntent().getExtras().getString("firmaKod"));
		txtGrupKod.setText(getIntent().getExtras().getString("grupKod"));
	}
	
	public void onSorgulaIM_WEBClick(View view){
		Intent intent = new Intent("com.welvafen.mobilgumruk.SONUCEKRAN_IM_WEB");
		SorguEkranAc(intent, "IM");
	}
	
	public void onSorgulaEX_WEBClick(View view){
		Intent intent = new Intent("com.welvafen.mobilgumruk.SONUCEKRAN_EX_WEB");
		SorguEkranAc(intent, "EX");
	}
	
	/**
	 * Values are read when the button is clicked, so edits made after onCreate are what get sent.
	 * grupKod is always sent as typed, and grupKodAktif tells the receiver whether to use it.
	 */
	public void SorguEkranAc(Intent intent, String tip){
		EditText txtFirmaKod = (EditText)findViewById(R.id.txtFirmaKod);
		EditText txtGrupKod = (EditText)findViewById(R.id.txtGrupKod);
		CheckBox chkGrupKodAktif = (CheckBox)findViewById(R.id.chkGrupKodAktif);
		boolean _grupKodAktif = chkGrupKodAktif.isChecked();
		CheckBox chkIsTescil = (CheckBox)findViewById(R.id.chkTescilOlanlar);
		boolean _isTescil = chkIsTescil.isChecked();
		intent.putExtra("firmaKod", txtFirmaKod.getText().toString());
		intent.putExtra("grupKod", txtGrupKod.getText().toString());
		intent.putExtra("grupKodAktif", _grupKodAktif);
		intent.putExtra("isTescil", _isTescil);
		startActivity(intent);		
	}

}

/*
 * Shows a result page for a query made from the fields passed in by the entry screen. onCreate
 * fills the header views from the intent extras and starts arkaPlanIsleri, and onListeleClick
 * starts a new run. Each run calls getWebServisSonuc("EX") off the UI thread. That method sends
 * one SOAP request, parses every returned record into an OperasyonEX in operasyonTakipArray, and
 * renders all of them into htmlString as a six-column HTML table. onPostExecute then loads
 * htmlString into the WebView. htmlString, operasyonTakipArray and sorguSuruyor are shared between
 * the activity and the task.
 */
package com.welvafen.mobilgumruk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class sonucekran_ex_web extends Activity {

	/**
	 * Set once in onCreate from the intent. When false, an empty GrupKod is sent instead of the
	 * field's text.
	 */
	private boolean grupKodAktif = false; 
	/**
	 * True from onPreExecute until the end of onPostExecute. While it is set, onListeleClick
	 * ignores taps, so only one task at a time writes to the list and to htmlString.
	 */
	private boolean sorguSuruyor = false;
	/**
	 * Filled and rendered within the same getWebServisSonuc call. onListeleClick empties it before
	 * each new run, so the rendering loop sees only the newest response's records.
	 */
	ArrayList<OperasyonEX> operasyonTakipArray = new ArrayList<OperasyonEX>();

    /**
     * SOAP_ACTION is built by joining the namespace and the method name. All three values must
     * match the service definition for the call to be dispatched.
     */
    String NAMESPACE = "http://tempuri.org/";
    String METHOD_NAME = "operasyonTakipSorguXML3";
    String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;
    String URL = "http://hizmet.example/mobilgumruk/MBGumrukServisler.asmx?WSDL";

    String htmlString = "";
    /**
     * The CSS refers to its background images by relative name. They resolve against the asset
     * folder base URL given in onPostExecute, so those images must be present in the app's assets.
     * The *_bos, *_yesil, *_sari, *_kirmizi and *_mavi classes are the targets of the class swaps
     * in the rendering loop.
     */
    String htmlStyle = "<style>* {font-family:\"Arial\";} .tablo {font-size:9pt;} .ortala {text-align:center; vertical-align:middle;} .baslik1 {width:111px;height:68px;background-image:url('bg_adim1_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik_yesil {width:117px;height:68px;background-image:url('bg_adim_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik_sari {width:117px;height:68px;background-image:url('bg_adim_sari.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik_kirmizi {width:117px;height:68px;background-image:url('bg_adim_kirmizi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik_mavi {width:117px;height:68px;background-image:url('bg_adim_mavi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik_bos {width:117px;height:68px;background-image:url('bg_adim_bos.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik6_bos {width:111px;height:68px;background-image:url('bg_adim6_bos.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik6_yesil {width:111px;height:68px;background-image:url('bg_adim6_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik6_sari {width:111px;height:68px;background-image:url('bg_adim6_sari.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik6_kirmizi {width:111px;height:68px;background-image:url('bg_adim6_kirmizi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} .baslik6_mavi {width:111px;height:68px;background-image:url('bg_adim6_mavi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;} " +
    		".detay_satir {background-image:url('bg_detay_satir.png'); text-align:center;color:black;font-size:7pt;padding:5px 5px 5px 5px;} " +
    		".refno {background-image:url('ref_background.png');background-repeat:repeat-x;font-weight:normal;} " +
    		".musteriref {background-image:url(ref_background.png);background-repeat:repeat-x;font-weight:normal;color:maroon;} " +
    		".sondurum {color:#339900;}  " +
    		".ref_sol {width:6px;height:25;background-image:url(ref_sol_parca.png);background-repeat:no-repeat;} " +
    		".ref_sag {width:36px;height:25;background-image:url(ref_sag_parca.png);background-repeat:no-repeat;} " +
    		".musteri_ref_sag {width:35px;height:25;background-image:url(musteri_ref_sag_parca.png);background-repeat:no-repeat;}" +
    		"</style>";
    /**
     * The six stage header cells are templates. Every record starts from fresh copies, and each
     * copy's *_bos class is swapped for a coloured one when that stage applies. tdBaslik1 is never
     * swapped, so the first stage always uses baslik1.
     */
    String tdBaslik1 = "<td class=\"baslik1\" nowrap=nowrap><br/>Dosya hazırlık</td>";
    String tdBaslik2 = "<td class=\"baslik_bos\" nowrap=nowrap><br/>Rejim beyanı</td>";
    String tdBaslik3 = "<td class=\"baslik_bos\" nowrap=nowrap><br/>Onay aşaması</td>";
    String tdBaslik4 = "<td class=\"baslik_bos\" nowrap=nowrap><br/>Muayene tespit</td>";
    String tdBaslik5 = "<td class=\"baslik_bos\" nowrap=nowrap><br/>Çıkış/Vezne</td>";
    /**
     * The flag image starts with display:none and is made visible only for records whose
     * nakliyeciTeslimat is non-empty.
     */
    String tdBaslik6 = "<td class=\"baslik6_bos\" nowrap=nowrap><img src=\"bayrak.png\" align=center style=\"display:none;z-Index:10;position:absolute;\" /><br/>Nakliyeci Teslimat</td>";
    /**
     * This width-only first row fixes the six column widths (111 + 4×117 + 111 = 690px), which
     * every later row inherits.
     */
    String tdFix = "<tr>" +
    		"<td width=\"111px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"111px\"></td>" +
    		"</tr>";
    
    String tdHucre = "<td>&nbsp;</td>";
    /**
     * tdBgn and tdEnd wrap each cell of a record's timestamp and detail rows in the detail_satir
     * style.
     */
    String tdBgn = "<td class=\"detay_satir\">";
    String tdEnd = "</td>";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.sonucekran_ex_web);

		TextView txtFirmaKod = (TextView)findViewById(R.id.txtFirmaKod_EX);
		txtFirmaKod.setText(getIntent().getExtras().getString("firmaKod"));
		TextView txtGrupKod = (TextView)findViewById(R.id.txtGrupKod_EX);
		txtGrupKod.setText(getIntent().getExtras().getString("grupKod"));
		grupKodAktif = getIntent().getExtras().getBoolean("grupKodAktif");
		CheckBox chkIsTescil = (CheckBox)findViewById(R.id.chkTescilOlanlar);
		chkIsTescil.setChecked(getIntent().getExtras().getBoolean("isTescil"));
		
		new arkaPlanIsleri().execute();        
    }

	private static final FrameLayout.LayoutParams ZOOM_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	
	/**
	 * Returns the display width as a percentage of a 620px base. For example, a width of 480 gives
	 * 480/620 ≈ 0.774, times 100 = 77.4, which intValue truncates to 77. A width of 1240 gives
	 * 200.
	 */
	private int getScale(){
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
        int width = display.getWidth();
        Double val = new Double(width)/new Double(620);
        val = val * 100d;
        return val.intValue();
	}

    // Queries the SOAP service and builds the HTML result table into htmlString.
    public void getWebServisSonuc(String imex) {
    	// htmlString is reset here on every run, so earlier results are discarded. Because the
    	// head and table start are written before the try, a failed call still leaves this partial
    	// markup for onPostExecute to load.
    	htmlString = "<html><head><title>Gümrük İş Takip</title>";
    	htmlString += htmlStyle;
    	htmlString += "</head><body bgcolor=\"lavender\">";
    	htmlString += "<table class=\"tablo\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\" width=\"678px\">" + tdFix;
		try {
	        // These are the defaults sent when the screen gives nothing better: an empty firmaKod
	        // and grupKod, "Android" as the device ID, and "0" for the IsTescil flag. The service
	        // receives the flag as the string "0" or "1", not as a boolean.
	        String _firmaKod = "";
	        String _grupKod = "";
	        String _cihazID = "Android";
	        String _isTescil = "0";
	        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

	        // getDeviceID can return null, and in that case the "Android" default is kept.
	        String android_id = getDeviceID(telephonyManager);
	        if(android_id != null){ _cihazID = android_id; }

			String firmaKod = ((TextView)findViewById(R.id.txtFirmaKod_EX)).getText().toString();
			String grupKod = ((TextView)findViewById(R.id.txtGrupKod_EX)).getText().toString();
			if(grupKodAktif){	_grupKod = grupKod;	}
			// gumrukKod, tescilNo and sayfaNo are sent exactly as typed, including when they are
			// empty.
			String _gumrukKod = ((EditText)findViewById(R.id.txtGumrukKod)).getText().toString();
			String _tescilNo = ((EditText)findViewById(R.id.txtTescilNo)).getText().toString();
			String _sayfaNo = ((EditText)findViewById(R.id.txtSayfaNo)).getText().toString();
			if(!firmaKod.equals("")){	_firmaKod = firmaKod; }

			if(((CheckBox)findViewById(R.id.chkTescilOlanlar)).isChecked()){
				_isTescil = "1";
			}

	        // The property names are the parameter names of the service method, so renaming one
	        // breaks the call.
	        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
	        request.addProperty("FirmaKod", _firmaKod);
	        request.addProperty("GrupKod", _grupKod);
	        request.addProperty("CihazID", _cihazID);
	        request.addProperty("IMEX", imex);
	        request.addProperty("GumrukKod", _gumrukKod);
	        request.addProperty("TescilNo", _tescilNo);
	        request.addProperty("IsTescil", _isTescil);	        
	        request.addProperty("SayfaNo", _sayfaNo);	        

	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        // This switches ksoap2 to the encoding style that .NET services expect.
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        // The call blocks until the response arrives, which is why this method runs in
	        // doInBackground. Network and SOAP errors are thrown into the catch below.
	        androidHttpTransport.call(SOAP_ACTION, envelope);
	        
	        // The code expects the body to hold a result block at property 0, a record list at
	        // that block's property 0, and one SoapObject per record. Any other shape throws
	        // ClassCastException and ends in the catch.
	        SoapObject results = (SoapObject) envelope.bodyIn;
	        SoapObject sonucBlok = (SoapObject) results.getProperty(0);
	        SoapObject dosyaListe = (SoapObject) sonucBlok.getProperty(0);
	        String refNo, musteriRef, firma, yDisiFirma, tescilNo, tescilTarihi, gumruk, gumrukAdi, rejimKodu, 
	        toplamTutar, toplamDoviz, isEmriAcan, sonKullanici, plaka, esyayeri, muayeneTuru, isEmriKaynakNotu, 
	        isEmriNotlar, isEmriNotYonetim, sonDurum, islemSuresi, dosyaHazirlik, rejimBeyani, onay, muayene, gumrukIslemBitis, nakliyeciTeslimat;

	        // Only some of these are reassigned in the loop. The rest, such as firma, plaka and
	        // rejimKodu, stay "" for every record.
	        refNo = musteriRef = firma = yDisiFirma = tescilNo = tescilTarihi = gumruk = gumrukAdi = rejimKodu = toplamTutar = toplamDoviz = isEmriAcan = sonKullanici = plaka = esyayeri 
	        = muayeneTuru = isEmriKaynakNotu = isEmriNotlar = isEmriNotYonetim = sonDurum = islemSuresi = dosyaHazirlik = rejimBeyani = onay = muayene = gumrukIslemBitis = nakliyeciTeslimat = "";
	        
            for (int i = 0; i < dosyaListe.getPropertyCount(); i++) {
                SoapObject dosyaObj = (SoapObject) dosyaListe.getProperty(i);
                
                // Each field is looked up by name through getSOAPValue, so a tag missing from a
                // record becomes "" instead of throwing.
                refNo = getSOAPValue(dosyaObj, "RefNo");
                musteriRef = getSOAPValue(dosyaObj, "MusteriRef");
                tescilNo = getSOAPValue(dosyaObj, "TescilNo");
                gumruk = getSOAPValue(dosyaObj, "Gumruk");
                gumrukAdi = getSOAPValue(dosyaObj, "GumrukAdi");
                esyayeri = getSOAPValue(dosyaObj, "Esyayeri");
                muayeneTuru = getSOAPValue(dosyaObj, "MuayeneTuru");
                sonDurum = getSOAPValue(dosyaObj, "SonDurum");
                
                dosyaHazirlik = getSOAPValue(dosyaObj, "DosyaHazirlik");
                rejimBeyani = getSOAPValue(dosyaObj, "RejimBeyani");
                onay = getSOAPValue(dosyaObj, "Onay");
                muayene = getSOAPValue(dosyaObj, "Muayene");
                gumrukIslemBitis = getSOAPValue(dosyaObj, "GumrukIslemBitis");
                nakliyeciTeslimat = getSOAPValue(dosyaObj, "NakliyeciTeslimat");
                islemSuresi = getSOAPValue(dosyaObj, "IslemSuresi");
                
                // The constructor takes sonDurum, then the six stage timestamps, and islemSuresi
                // last. This order differs from the declaration order above, so check it against
                // OperasyonEX before reordering.
                OperasyonEX dosyaEX = new OperasyonEX(refNo, musteriRef, firma, yDisiFirma, tescilNo, tescilTarihi, gumruk, gumrukAdi, rejimKodu, 
                				toplamTutar, toplamDoviz, isEmriAcan, sonKullanici, plaka, esyayeri, muayeneTuru, isEmriKaynakNotu, 
                				isEmriNotlar, isEmriNotYonetim, sonDurum, dosyaHazirlik,rejimBeyani, onay, muayene, gumrukIslemBitis, nakliyeciTeslimat,islemSuresi);
                operasyonTakipArray.add(dosyaEX);
            }

            String tempBaslik2, tempBaslik3, tempBaslik4, tempBaslik5, tempBaslik6, _nakliyeciTeslimat, _dosyaHazirlik, _rejimBeyani, _onay, _muayene, _gumrukIslemBitis;
        	
            for (OperasyonEX item : operasyonTakipArray) {
                    
                        // The templates are copied afresh for each record, so class swaps made for
                        // one record never carry over to the next.
                        tempBaslik2 = tdBaslik2;
                        tempBaslik3 = tdBaslik3;
                        tempBaslik4 = tdBaslik4;
                        tempBaslik5 = tdBaslik5;
                        tempBaslik6 = tdBaslik6;

                        _dosyaHazirlik = item.getDosyaHazirlik();
                        _rejimBeyani = item.getRejimBeyani();
                        _onay = item.getOnay();
                        _muayene = item.getMuayene();
                        _gumrukIslemBitis = item.getGumrukIslemBitis();
                        _nakliyeciTeslimat = item.getNakliyeciTeslimat();
                        
                        // A stage is coloured when its timestamp is non-empty. For example, with
                        // muayeneTuru "SARI", gumrukIslemBitis set and nakliyeciTeslimat empty,
                        // stages 4 and 5 become baslik_sari and stage 6 stays baslik6_bos with the
                        // flag hidden. The patterns given to replaceFirst contain no regex
                        // metacharacters, so they match as plain text.
                        if(!_rejimBeyani.equals("")){
                        	tempBaslik2 = tempBaslik2.replaceFirst("baslik_bos","baslik_yesil");
                        }
                        // Stage 3 also counts as reached when only the later muayene timestamp is
                        // present.
                        if(!_onay.equals("")||!_muayene.equals("")){
                        	tempBaslik3 = tempBaslik3.replaceFirst("baslik_bos","baslik_yesil");
                        }

                    	muayeneTuru = item.getMuayeneTuru();
                        // For KIRMIZI, SARI and MAVI, stage 4 takes that colour as soon as the
                        // type matches, whatever its timestamp. Stages 5 and 6 take the colour
                        // only when their own timestamps are set. equals is case-sensitive, so a
                        // lower-case value falls through to the else branch.
                        if(muayeneTuru.equals("KIRMIZI")){
                        	tempBaslik4 = tempBaslik4.replaceFirst("baslik_bos","baslik_kirmizi");
                        	if(!_gumrukIslemBitis.equals("")){
                            	tempBaslik5 = tempBaslik5.replaceFirst("baslik_bos","baslik_kirmizi");
                        	}
                        	if(!_nakliyeciTeslimat.equals("")){
                            	tempBaslik6 = tempBaslik6.replaceFirst("baslik6_bos","baslik6_kirmizi");
                        	}
                        }else if(muayeneTuru.equals("SARI")){
                        	tempBaslik4 = tempBaslik4.replaceFirst("baslik_bos","baslik_sari");
                        	if(!_gumrukIslemBitis.equals("")){
                            	tempBaslik5 = tempBaslik5.replaceFirst("baslik_bos","baslik_sari");
                        	}
                        	if(!_nakliyeciTeslimat.equals("")){
                            	tempBaslik6 = tempBaslik6.replaceFirst("baslik6_bos","baslik6_sari");
                        	}
                        }else if(muayeneTuru.equals("MAVI")){
                        	tempBaslik4 = tempBaslik4.replaceFirst("baslik_bos","baslik_mavi");
                        	if(!_gumrukIslemBitis.equals("")){
                            	tempBaslik5 = tempBaslik5.replaceFirst("baslik_bos","baslik_mavi");
                        	}
                        	if(!_nakliyeciTeslimat.equals("")){
                            	tempBaslik6 = tempBaslik6.replaceFirst("baslik6_bos","baslik6_mavi");
                        	}
                        }else{
                        	// Any other muayeneTuru, including "", gives green, but only for
                        	// stages whose timestamps exist.
                        	if(!_muayene.equals("")){
                            	tempBaslik4 = tempBaslik4.replaceFirst("baslik_bos","baslik_yesil");
                        	}
                        	if(!_gumrukIslemBitis.equals("")){
                            	tempBaslik5 = tempBaslik5.replaceFirst("baslik_bos","baslik_yesil");
                        	}
                        	if(!_nakliyeciTeslimat.equals("")){
                            	tempBaslik6 = tempBaslik6.replaceFirst("baslik6_bos","baslik6_yesil");
                        	}
                        }
                        // The flag is shown whenever the delivery timestamp exists, whichever
                        // colour branch was taken.
                        if(!_nakliyeciTeslimat.equals("")){
                        	tempBaslik6 = tempBaslik6.replaceFirst("display:none", "display:visible");
                        }
                        
                        // The reference row shows refNo, musteriRef and sonDurum. These values are
                        // HTML-encoded so that markup characters in the service's text are shown
                        // as characters.
                        htmlString += "<tr>" +
                        		"<td colspan=\"6\">" +
                        		"<table class=\"tablo\" border=\"0\" cellspacing=0 cellpadding=0><tr>" +
                        		"<td class=\"ref_sol\"><td class=\"refno\">" + TextUtils.htmlEncode(item.getRefNo()) + "</td>" +
                        		"<td class=\"ref_sag\"></td><td class=\"musteriref\">" + TextUtils.htmlEncode(item.getMusteriRef()) + "</td>" +
                        		"<td class=\"musteri_ref_sag\"></td><td class=\"sondurum\">" + TextUtils.htmlEncode(item.getSonDurum()) + "</td>";
                        htmlString += "</tr></table></td></tr>";
                        // The header row always has the fixed first stage, followed by the five
                        // per-record templates in stage order.
                        htmlString += "<tr>";
                        htmlString += tdBaslik1;
                        htmlString += tempBaslik2;
                        htmlString += tempBaslik3;
                        htmlString += tempBaslik4;
                        htmlString += tempBaslik5;
                        htmlString += tempBaslik6;
                        htmlString += "</tr>";
                        // The timestamp cells follow the same stage order as the header cells
                        // above them.
                        htmlString += "<tr>";
                        htmlString += tdBgn + setSaatGorsel(_dosyaHazirlik) + tdEnd;
                        htmlString += tdBgn + setSaatGorsel(_rejimBeyani) + tdEnd;
                        htmlString += tdBgn + setSaatGorsel(_onay) + tdEnd;
                        htmlString += tdBgn + setSaatGorsel(_muayene) + tdEnd;
                        htmlString += tdBgn + setSaatGorsel(_gumrukIslemBitis) + tdEnd;
                        htmlString += tdBgn + setSaatGorsel(_nakliyeciTeslimat) + tdEnd;
                        htmlString += "</tr>";
                        
                        htmlString += "<tr><td colspan=6 style=\"height:3px;\"></td></tr>";
                        htmlString += "<tr>";
                        // gumrukAdi and esyayeri are cut to 16 characters so they fit their
                        // columns. The third and fifth cells are blank spacers.
                        htmlString += tdBgn + TextUtils.htmlEncode(getTruncateStr(item.getGumrukAdi())) + tdEnd;
                        htmlString += tdBgn + "<b>" + TextUtils.htmlEncode(item.getTescilNo()) + "</b>" + tdEnd;
                        htmlString += tdBgn + "&nbsp;" + tdEnd;
                        htmlString += tdBgn + TextUtils.htmlEncode(muayeneTuru) + tdEnd;
                        htmlString += tdBgn + "&nbsp;" + tdEnd;
                        htmlString += tdBgn + TextUtils.htmlEncode(getTruncateStr(item.getEsyayeri())) + tdEnd;
                        htmlString += "</tr>";
                        
                        htmlString += "<tr><td colspan=6 style=\"height:8px;\"></td></tr>";
            }
            // With no records, a message row is written so that the page is never just an empty
            // table.
            if(operasyonTakipArray.size() < 1){
                htmlString += "<tr><td colspan=6 style=\"height:8px;\">Gösterilecek uygun kayıt bulunamadı.</td></tr>";
            }
                htmlString += "</table>";
                htmlString += "</body></html>";
	    } catch (final Exception hata) {
	        // The stack trace goes to the log. The exception's class and message are shown in
	        // lblSonucMesaj.
	        hata.printStackTrace();
	        // Runs on a background thread; views may only be changed on the UI thread.
	        runOnUiThread(new Runnable() {
	            public void run() {
	                ((TextView) findViewById (R.id.lblSonucMesaj)).setText("ERROR:" + hata.getClass().getName() + ":" + hata.getMessage());
	                ((TextView) findViewById (R.id.lblSonucMesaj)).setVisibility(View.VISIBLE);
	            }
	        });
	    }
	}
    
	  /**
	   * Returns "" in three cases: when the lookup throws (for example, for a key the record
	   * lacks), when it returns null, or when the value is the literal "anyType{}". Otherwise it
	   * returns the string value, so callers can call equals("") without a null check.
	   */
	  public String getSOAPValue(SoapObject obj, String key){
	      String sonuc = "";
	      try {
				if(obj.getPropertyAsString(key) != null){
				    sonuc = obj.getPropertyAsString(key);
				    if(sonuc.equals("anyType{}")){sonuc = "";}
				}
	      } catch (Exception e) {}
	      return sonuc;		  
	  }
	  
	  /**
	   * Keeps at most 16 characters. A 20-character name becomes its first 16, and shorter values
	   * are returned unchanged.
	   */
	  String getTruncateStr(String bilgi){
		  if(bilgi.length() > 16){
			  bilgi = bilgi.substring(0, 16);
		  }
		  return bilgi;
	  }

	  /**
	   * A value longer than 10 characters is split into characters 0–9 and everything from index
	   * 11 on, with a red slash between them; the character at index 10 is dropped. For example, a
	   * 16-character value shows characters 0–9, the slash, then characters 11–15 in bold. At
	   * exactly 11 characters the bold part is empty.
	   */
	  String setSaatGorsel(String tarihsaat){
		  if(tarihsaat.length() > 10){
			  return TextUtils.htmlEncode(tarihsaat.substring(0, 10)) + "<font color=red> / </font><b>" + TextUtils.htmlEncode(tarihsaat.substring(11)) + "</b>";
		  }
		  return TextUtils.htmlEncode(tarihsaat);
	  }
	  
	  /**
	   * May return null; getWebServisSonuc then falls back to its default device ID.
	   */
	  String getDeviceID(TelephonyManager telephonyManager){
	     return telephonyManager.getDeviceId();
	  }
	  
	  /**
	   * Taps made while a query runs are dropped. The list is cleared so that records from the
	   * previous response are not rendered again. A new task object is created because an
	   * AsyncTask instance can be executed only once.
	   */
	  public void onListeleClick(View view){
		  if(sorguSuruyor){return;}
		  operasyonTakipArray.removeAll(operasyonTakipArray);
		  new arkaPlanIsleri().execute();
	  }
	  
	  public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {
	        /**
	         * The dialog is built with the activity as its context when the task object is
	         * created, before execute() is called.
	         */
	        private ProgressDialog dialog = new ProgressDialog(sonucekran_ex_web.this);
	        private WebView myWebView;
	    
	    	@Override
	        protected void onPreExecute() {
	    	    // The flag is set on the UI thread before the background work starts, so a second
	    	    // tap is already ignored.
	    	    sorguSuruyor = true;
	    	    dialog.setMessage("Bilgiler Alınıyor...");
	    	    dialog.show();
	        }
	        
	        @Override
	        protected Void doInBackground(Void... arg0) {
	            // "EX" is the value sent as the IMEX request property.
	            getWebServisSonuc("EX");
	    		return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) {
	            // The fetch dialog is swapped for a loading dialog while the WebView is
	            // configured, and both are gone before the flag is cleared.
	            dialog.dismiss();
	    	    dialog.setMessage("Yükleniyor...");
	    	    dialog.show();

		 		myWebView = (WebView) findViewById(R.id.webView_EX);
		 		// Overview mode and a wide viewport make the wide table open at screen width, and
		 		// the zoom controls let the user enlarge it.
		 		myWebView.getSettings().setJavaScriptEnabled(true);
		 		myWebView.getSettings().setBuiltInZoomControls(true);
		 		myWebView.getSettings().setLoadWithOverviewMode(true);
		 		myWebView.getSettings().setUseWideViewPort(true);
                // Using the asset folder as the base URL makes the relative image names in
                // htmlStyle and the templates load from the app's assets.
                myWebView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "utf-8", "");
	            dialog.dismiss();
	            // Cleared last, once the page load has been requested, so that a new query is
	            // accepted only after that point.
	            sorguSuruyor = false;
	        }
	    }
	  
}

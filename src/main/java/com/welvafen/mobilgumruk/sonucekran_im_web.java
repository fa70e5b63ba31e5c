/*
 * Queries a SOAP web service for a list of customs records and shows them as an HTML step chart in
 * a WebView. onCreate copies the intent extras into on-screen views and starts arkaPlanIsleri. Its
 * doInBackground calls getWebServisSonuc("IM"), which reads the query parameters back from those
 * views, fills operasyonTakipArray and builds _htmlStr. onPostExecute then loads _htmlStr into the
 * WebView. _sorguSuruyor is shared between the task and onListeleClick so the button cannot start
 * a second query while one is still running.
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

public class sonucekran_im_web extends Activity {
	

	private WebView mWebView;
    /**
     * Set from the intent extra in onCreate; while false, the GrupKod property is sent empty even
     * when the group code view shows a value.
     */
    private boolean _grupKodAktif=false;
    /**
     * True from onPreExecute until the end of onPostExecute; onListeleClick checks it and returns
     * early so that button presses cannot start overlapping tasks.
     */
    private boolean _sorguSuruyor=false;
    private static final FrameLayout.LayoutParams ZOOM_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);

    /**
     * getWebServisSonuc only appends to this list and renders the whole of it, so it must be
     * emptied before each new query, which onListeleClick does; the first run from onCreate starts
     * with it empty.
     */
    ArrayList<OperasyonIM> operasyonTakipArray = new ArrayList<OperasyonIM>();

    String NAMESPACE = "http://tempuri.org/";
    String METHOD_NAME = "operasyonTakipSorguXML3";
    /**
     * SOAP_ACTION is NAMESPACE followed by METHOD_NAME, so renaming the service method means
     * changing both strings.
     */
    String SOAP_ACTION = "http://tempuri.org/operasyonTakipSorguXML3";
    String URL = "http://customs-service.example/mobilgumruk/MBGumrukServisler.asmx?WSDL";
    /**
     * Rebuilt from scratch by each getWebServisSonuc call on the background thread and read
     * afterwards by onPostExecute.
     */
    String _htmlStr="";
    
    /**
     * Image URLs here are relative and resolve against the asset base URL passed to
     * loadDataWithBaseURL, so the images load from the app's assets. The baslik_* and baslik6_*
     * class names are swapped by replaceFirst during rendering and must keep exactly these
     * spellings.
     */
    String _htmlStyle="<style>" +
    		"* {font-family:\"Arial\";}" +
    		" .tablo {font-size:9pt;}" +
    		" .ortala {text-align:center; vertical-align:middle;}" +
    		" .baslik1 {width:111px;height:68px;background-image:url('bg_adim1_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik_yesil {width:117px;height:68px;background-image:url('bg_adim_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik_sari {width:117px;height:68px;background-image:url('bg_adim_sari.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik_kirmizi {width:117px;height:68px;background-image:url('bg_adim_kirmizi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik_mavi {width:117px;height:68px;background-image:url('bg_adim_mavi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik_bos {width:117px;height:68px;background-image:url('bg_adim_bos.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik6_bos {width:111px;height:68px;background-image:url('bg_adim6_bos.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik6_yesil {width:111px;height:68px;background-image:url('bg_adim6_yesil.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik6_sari {width:111px;height:68px;background-image:url('bg_adim6_sari.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik6_kirmizi {width:111px;height:68px;background-image:url('bg_adim6_kirmizi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .baslik6_mavi {width:111px;height:68px;background-image:url('bg_adim6_mavi.png');background-repeat:no-repeat; vertical-align:top;color:#464451;text-align:center;font-weight:bold;}" +
    		" .detay_satir {background-image:url('bg_detay_satir.png'); text-align:center;color:black;font-size:7pt;padding:5px 5px 5px 5px;}" +
    		" .refno {background-image:url('ref_background.png');background-repeat:repeat-x;font-weight:normal;}" +
    		" .musteriref {background-image:url(ref_background.png);background-repeat:repeat-x;font-weight:normal;color:maroon;}" +
    		" .sondurum {color:#339900;} " +
    		" .ref_sol {width:6px;height:25;background-image:url(ref_sol_parca.png);background-repeat:no-repeat;}" +
    		" .ref_sag {width:36px;height:25;background-image:url(ref_sag_parca.png);background-repeat:no-repeat;}" +
    		" .musteri_ref_sag {width:35px;height:25;background-image:url(musteri_ref_sag_parca.png);background-repeat:no-repeat;}" +
    		"" +
    		"</style>";
    
    /**
     * Step header cells for the six columns; cell 1 is always emitted unchanged, while cells 2 to
     * 6 start in the _bos classes and are copied and recoloured for each record.
     */
    String _tdBaslik1="<td class=\"baslik1\" nowrap=nowrap><br/>Dosya hazırlık</td>";
    String _tdBaslik2="<td class=\"baslik_bos\" nowrap=nowrap><br/>Rejim beyanı</td>";
    String _tdBaslik3="<td class=\"baslik_bos\" nowrap=nowrap><br/>Onay aşaması</td>";
    String _tdBaslik4="<td class=\"baslik_bos\" nowrap=nowrap><br/>Muayene tespit</td>";
    String _tdBaslik5="<td class=\"baslik_bos\" nowrap=nowrap><br/>Vergi ödenmesi</td>";
    /**
     * The flag image is hidden by an inline display:none, which the rendering loop replaces only
     * when the record's Cekildi value is non-empty.
     */
    String _tdBaslik6="<td class=\"baslik6_bos\" nowrap=nowrap><img src=\"bayrak.png\" align=center style=\"display:none;z-Index:10;position:absolute;\" /><br/>Çıkış bilgileri</td>";
    
    /**
     * First table row with empty cells that fix the six column widths at 111, 117, 117, 117, 117
     * and 111 pixels, matching the widths in the header classes.
     */
    String _tdFix="<tr><td width=\"111px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"117px\"></td>" +
    		"<td width=\"111px\"></td></tr>";
    
    String _tdHucre="<td>&nbsp;</td>";    
    /**
     * _tdBgn and _tdEnd wrap every detail cell in the detail_satir style.
     */
    String _tdBgn="<td class=\"detay_satir\">";    
    String _tdEnd="</td>";
	
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sonucekran_im_web);	
		
		//firmaKod intent ile gelir
		TextView txtFK=(TextView)findViewById(R.id.txtFirmaKod_IM);
		// Extras must be present or getExtras() returns null and this line throws; these views
		// also serve as storage that getWebServisSonuc reads back when it builds the request.
		txtFK.setText(getIntent().getExtras().getString("firmaKod"));
		
		//grupKod intent ile gelir
		TextView txtGK=(TextView)findViewById(R.id.txtGrupKod_IM);		
		txtGK.setText(getIntent().getExtras().getString("grupKod"));
		
		_grupKodAktif=getIntent().getExtras().getBoolean("grupKodAktif");
		
		CheckBox chkIsTescil=(CheckBox)findViewById(R.id.chkTescilOlanlar);
		// The checkbox keeps the user's later toggles, and each query reads its current state
		// rather than the original extra.
		chkIsTescil.setChecked(getIntent().getExtras().getBoolean("isTescil"));
		
		// The first query starts as soon as the screen is created, before the user touches any
		// field.
		new arkaPlanIsleri().execute();
		
	}
	
	private int getScale(){
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth(); 
        Double val = new Double(width)/new Double(620);
        val = val * 100d;
        return val.intValue();
    }
    
    /**
     * Runs on the AsyncTask worker thread. It builds the request from the views, calls the
     * service, turns each returned record into an OperasyonIM and appends one block of table rows
     * per record to _htmlStr. The imex argument is sent unchanged as the IMEX property.
     */
    public void getWebServisSonuc(String imex){
    	// Reset here so that each call starts a fresh document instead of extending the previous
    	// result.
    	_htmlStr="<html><head><title>Gümrük İş Takip</title>";
    	_htmlStr+=_htmlStyle;
    	_htmlStr+="</head><body bgcolor=\"lavender\">";
    	
    	_htmlStr+="<table class=\"tablo\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\" width=\"678px\">";
       	_htmlStr+=_tdFix;
    	    	
        try
        {

            String _firmaKod="";
            String _grupKod="";
            // Sent as CihazID only when the telephony service returns no device ID.
            String _cihazID="Android";
            String _isTescil="0";
            
            TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            String android_id=getDeviceID(telephonyManager);
            if (android_id!=null){_cihazID=android_id;}
            String firmaKod=((TextView)findViewById(R.id.txtFirmaKod_IM)).getText().toString();
            String grupKod=((TextView)findViewById(R.id.txtGrupKod_IM)).getText().toString();
            
            if (_grupKodAktif) {_grupKod=grupKod;}
            
            String _gumrukKod=((EditText)findViewById(R.id.txtGumrukKod)).getText().toString();
            String _tescilNo=((EditText)findViewById(R.id.txtTescilNo)).getText().toString();
            // Gumruk code, tescil number and page number are sent as raw text, and as empty
            // strings when the fields are blank.
            String _sayfaNo=((EditText)findViewById(R.id.txtSayfaNo)).getText().toString();

            if (!firmaKod.equals("")){_firmaKod=firmaKod;}

            // IsTescil is sent as the string "1" when the checkbox is checked and "0" otherwise.
            if (((CheckBox)findViewById(R.id.chkTescilOlanlar)).isChecked()){_isTescil="1";}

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

            // The dotNet flag makes ksoap2 encode the request in the form that .NET ASMX services
            // expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.call(SOAP_ACTION, envelope);
            
            // The response is expected to nest as body, then the result in property 0, then the
            // record list in its property 0, with one SoapObject per record; any other shape fails
            // a cast and falls through to the catch below.
            SoapObject results = (SoapObject) envelope.bodyIn;
            
            SoapObject sonucBlok=(SoapObject)results.getProperty(0);
            SoapObject dosyaListe=(SoapObject)sonucBlok.getProperty(0);

            
            // Several of these fields, such as itemFirma and itemPlaka, are never read from the
            // response and reach OperasyonIM as empty strings.
            String itemRefNo = "";
        	String itemMusteriRef = "";
        	String itemFirma = "";
        	String itemYDisiFirma = "";
        	String itemTescilNo = "";
        	String itemTescilTarihi = "";
        	String itemGumrukKodu = "";
        	String itemGumrukAdi = "";
        	String itemRejimKodu = "";
        	String itemToplamTutar = "";
        	String itemToplamDoviz = "";
        	String itemIsEmriAcan = "";
        	String itemSonKullanici = "";
        	String itemPlaka="";
        	String itemEsyaYeri = "";
        	String itemMuayeneTuru = "";
        	String itemIsEmriKaynakNotu = "";
        	String itemIsEmriNotlar = "";
        	String itemIsEmriNotYonetim = "";
        	String itemSonDurum="";
        	
        	String _dosyaHazirlik="";
        	String _rejimBeyani="";
        	String _onay="";
        	String _muayene="";
        	String _vergiOdendi="";
        	String _cekildi="";
        	String _islemSuresi="";
        	
            for (int i=0;i<dosyaListe.getPropertyCount();i++)
            {
                SoapObject dosyaObj=(SoapObject)dosyaListe.getProperty(i);

                // getSOAPValue never returns null, so the equals and length calls further down
                // cannot fail on values it produced.
                itemRefNo = getSOAPValue(dosyaObj,"RefNo");
            	itemMusteriRef = getSOAPValue(dosyaObj,"MusteriRef");            	
            	itemTescilNo = getSOAPValue(dosyaObj,"TescilNo");
            	itemGumrukKodu = getSOAPValue(dosyaObj,"Gumruk");
            	itemGumrukAdi  = getSOAPValue(dosyaObj,"GumrukAdi");
            	itemEsyaYeri = getSOAPValue(dosyaObj,"Esyayeri");
            	itemMuayeneTuru = getSOAPValue(dosyaObj,"MuayeneTuru");
            	itemSonDurum = getSOAPValue(dosyaObj,"SonDurum");
            	
            	_dosyaHazirlik = getSOAPValue(dosyaObj,"DosyaHazirlik");
            	_rejimBeyani = getSOAPValue(dosyaObj,"RejimBeyani");
            	_onay = getSOAPValue(dosyaObj,"Onay");
            	_muayene = getSOAPValue(dosyaObj,"Muayene");
            	_vergiOdendi = getSOAPValue(dosyaObj,"VergiOdendi");
            	_cekildi = getSOAPValue(dosyaObj,"Cekildi");
            	_islemSuresi = getSOAPValue(dosyaObj,"IslemSuresi");
                
                operasyonTakipArray.add(new OperasyonIM(itemRefNo,itemMusteriRef,itemFirma,itemYDisiFirma,itemTescilNo,
                		itemTescilTarihi,itemGumrukKodu,itemGumrukAdi,itemRejimKodu,itemToplamTutar,
                		itemToplamDoviz,itemIsEmriAcan,itemSonKullanici,itemPlaka,itemEsyaYeri,
                		itemMuayeneTuru,itemIsEmriKaynakNotu,itemIsEmriNotlar,itemIsEmriNotYonetim,itemSonDurum,
                		_dosyaHazirlik, 
                		_rejimBeyani,
                		_onay,
                		_muayene,
                		_vergiOdendi,
                		_cekildi,
                		_islemSuresi));                
            } 
            // Renders the whole list, including any records that were already in it before this
            // call.
            for(OperasyonIM item1:operasyonTakipArray){
            	String _tdc2=_tdBaslik2;
            	String _tdc3=_tdBaslik3;
            	String _tdc4=_tdBaslik4;
            	String _tdc5=_tdBaslik5;
            	String _tdc6=_tdBaslik6;
            	
            	String dosyaHazirlik = item1.getDosyaHazirlik();
            	String rejimBeyani = item1.getRejimBeyani();
            	String onay = item1.getOnay();
            	String muayene = item1.getMuayene();
            	String vergiOdendi = item1.getVergiOdendi();
            	String cekildi = item1.getCekildi();
            	
            	// Step 2 turns green when RejimBeyani has a value, and step 3 when either Onay or
            	// Muayene does.
            	if (!rejimBeyani.equals("")) {
            		_tdc2=_tdc2.replaceFirst("baslik_bos", "baslik_yesil");
            	}            	
            	if (!onay.equals("") || !muayene.equals("")) {
            		_tdc3=_tdc3.replaceFirst("baslik_bos", "baslik_yesil");
            	}
            	
            	itemMuayeneTuru = item1.getMuayeneTuru();
            	
            	// For the three named inspection types, step 4 takes that colour even when Muayene
            	// is empty, and steps 5 and 6 take it once their timestamps exist. For example,
            	// SARI with VergiOdendi set and Cekildi empty gives yellow steps 4 and 5 and
            	// leaves step 6 in its _bos class.
            	if (itemMuayeneTuru.equals("KIRMIZI")) {
            		_tdc4=_tdc4.replaceFirst("baslik_bos", "baslik_kirmizi");
            		if (!vergiOdendi.equals("")) {
            			_tdc5=_tdc5.replaceFirst("baslik_bos", "baslik_kirmizi");
            		}
            		if (!cekildi.equals("")) {
            			_tdc6=_tdc6.replaceFirst("baslik6_bos", "baslik6_kirmizi");	
            		}         		
            	} else if (itemMuayeneTuru.equals("SARI")) {
            		_tdc4=_tdc4.replaceFirst("baslik_bos", "baslik_sari");
            		if (!vergiOdendi.equals("")) {
                		_tdc5=_tdc5.replaceFirst("baslik_bos", "baslik_sari");
                	}
            		if (!cekildi.equals("")) {
            			_tdc6=_tdc6.replaceFirst("baslik6_bos", "baslik6_sari");	
            		}         		
            	} else if (itemMuayeneTuru.equals("MAVI")) {
            		_tdc4=_tdc4.replaceFirst("baslik_bos", "baslik_mavi");
            		if (!vergiOdendi.equals("")) {
                		_tdc5=_tdc5.replaceFirst("baslik_bos", "baslik_mavi");
                	}
            		if (!cekildi.equals("")) {
            			_tdc6=_tdc6.replaceFirst("baslik6_bos", "baslik6_mavi");	
            		}         		
            	} else {
            		if (!muayene.equals("")) {
                		_tdc4=_tdc4.replaceFirst("baslik_bos", "baslik_yesil");
                	}
            		if (!vergiOdendi.equals("")) {
            			_tdc5=_tdc5.replaceFirst("baslik_bos", "baslik_yesil");
            		}
            		if (!cekildi.equals("")) {
            			_tdc6=_tdc6.replaceFirst("baslik6_bos", "baslik6_yesil");	
            		}  
            		
            	}
            	
            	
            	//Çekildi bayrağı
            	if(!cekildi.equals("")){
            		 // Reveals the flag image in the step 6 cell by replacing its inline
            		 // display:none.
            		 _tdc6=_tdc6.replaceFirst("display:none", "display:visible");
            	}
            	
            	// A reference line spanning all six columns, holding the reference number, the
            	// customer reference and the last status; the service text is HTML-encoded so it
            	// cannot break the markup.
            	_htmlStr+="<tr><td colspan=\"6\"><table class=\"tablo\" border=\"0\" cellspacing=0 cellpadding=0><tr><td class=\"ref_sol\"><td class=\"refno\">" + TextUtils.htmlEncode(item1.getRefNo())+"</td>";
            	_htmlStr+="<td class=\"ref_sag\"></td><td class=\"musteriref\">" + TextUtils.htmlEncode(item1.getMusteriRef())+"</td>";
            	_htmlStr+="<td class=\"musteri_ref_sag\"></td><td class=\"sondurum\">" + TextUtils.htmlEncode(item1.getSonDurum())+"</td>";
            	_htmlStr+="</tr></table></td></tr>";
            	
            	_htmlStr+="<tr>";
            	_htmlStr+=_tdBaslik1;
            	_htmlStr+=_tdc2;
            	_htmlStr+=_tdc3;
            	_htmlStr+=_tdc4;
            	_htmlStr+=_tdc5;
            	_htmlStr+=_tdc6;
            	_htmlStr+="</tr>";
            	
            	_htmlStr+="<tr>";
            	// Each step's timestamp goes under its header through setSaatGorsel, in the same
            	// column order as the headers.
            	_htmlStr+=_tdBgn + setSaatGorsel(dosyaHazirlik) + _tdEnd;
            	_htmlStr+=_tdBgn + setSaatGorsel(rejimBeyani) + _tdEnd;
            	_htmlStr+=_tdBgn + setSaatGorsel(onay) + _tdEnd;
            	_htmlStr+=_tdBgn + setSaatGorsel(muayene) + _tdEnd;
            	_htmlStr+=_tdBgn + setSaatGorsel(vergiOdendi) + _tdEnd;
            	_htmlStr+=_tdBgn + setSaatGorsel(cekildi) + _tdEnd;
            	_htmlStr+="</tr>";
            	_htmlStr+="<tr><td colspan=6 style=\"height:3px;\"></td></tr>";
            	
            	_htmlStr+="<tr>";
            	// Customs name and goods location are cut to 16 characters so that they fit the
            	// fixed-width columns, and the tescil number is shown in bold.
            	_htmlStr+=_tdBgn + TextUtils.htmlEncode(getTruncateStr(item1.getGumrukAdi())) + _tdEnd;
            	_htmlStr+=_tdBgn + "<b>"+TextUtils.htmlEncode(item1.getTescilNo())+"</b>" + _tdEnd;
            	_htmlStr+=_tdBgn + "&nbsp;" + _tdEnd;
            	_htmlStr+=_tdBgn + TextUtils.htmlEncode(itemMuayeneTuru) + _tdEnd;
            	_htmlStr+=_tdBgn + "&nbsp;" + _tdEnd;
            	_htmlStr+=_tdBgn + TextUtils.htmlEncode(getTruncateStr(item1.getEsyayeri())) + _tdEnd;
            	_htmlStr+="</tr>";
            	_htmlStr+="<tr><td colspan=6 style=\"height:8px;\"></td></tr>";
            	
            }
            // Shown only when the list holds no records at all, which after a failed call can also
            // mean the request never completed.
            if (operasyonTakipArray.size()<1) {
            	_htmlStr+="<tr><td colspan=6 style=\"height:8px;\">Gösterilecek uygun kayıt bulunamadı.</td></tr>";
            }
            
            _htmlStr+="</table></body></html>";
         }
         catch(final Exception e) {e.printStackTrace();
         	runOnUiThread(new Runnable() { public void run() {
         	TextView lblDeger=(TextView)findViewById(R.id.lblSonucMesaj);
         	lblDeger.setText("ERROR:" + e.getClass().getName() + ":" + e.getMessage());
         	lblDeger.setVisibility(View.VISIBLE);
         	}});
         }
    }
    
    //Boş alanlar servisten "anyType{}" olarak gelir
    public String  getSOAPValue(SoapObject obj, String key) {
    	String sonuc="";
    	
    	try {
    		if(obj.getPropertyAsString(key)!=null){
        		sonuc=obj.getPropertyAsString(key);
        		if (sonuc.equals("anyType{}")){sonuc="";}
            }
    	}catch(Exception e){};
    	
    	return sonuc;
    }
    
    /**
     * For example, a 20-character name comes back as its first 16 characters, and a name of 16
     * characters or fewer is returned unchanged; a null argument throws.
     */
    String getTruncateStr(String bilgi){
    	if (bilgi.length()>16){
    		return bilgi.substring(0,16);
    	} else {
    		return bilgi;
    	}
    }
    
    /**
     * Values longer than 10 characters are split into the first 10, a red slash, and everything
     * from index 11 in bold, so the character at index 10 is dropped. For a 16-character value,
     * characters 0 to 9 and 11 to 15 are shown. Shorter values are only encoded.
     */
    String setSaatGorsel(String tarihsaat){
    	if (tarihsaat.length()>10){
    		return TextUtils.htmlEncode(tarihsaat.substring(0,10)) + "<font color=red> / </font><b>" + TextUtils.htmlEncode(tarihsaat.substring(11)) + "</b>";
    	} else {
    		return TextUtils.htmlEncode(tarihsaat);
    	}
    }
    
    /**
     * May return null, and the caller then falls back to the "Android" default.
     */
    String getDeviceID(TelephonyManager telephonyManager){
        return telephonyManager.getDeviceId();
    }
    
    /**
     * Standard AsyncTask sequence: onPreExecute runs on the UI thread and sets the busy flag,
     * doInBackground builds _htmlStr off the UI thread, and onPostExecute displays it and clears
     * the flag.
     */
    public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {
    	private WebView myWebView;
    	/**
    	 * Created with the outer activity as its context, so the dialog belongs to this screen.
    	 */
    	private ProgressDialog dialog = new ProgressDialog(sonucekran_im_web.this);
    	 
        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();        	
        	dialog.setMessage("Yükleniyor...");
        	dialog.show();
        	
        	myWebView = (WebView) findViewById(R.id.webView_IM); 
        	
        	myWebView.getSettings().setJavaScriptEnabled(true);        	
        	myWebView.getSettings().setBuiltInZoomControls(true);
        	myWebView.getSettings().setLoadWithOverviewMode(true);
        	myWebView.getSettings().setUseWideViewPort(true);

        	// The asset-folder base URL lets the relative image names in the style block and the
        	// flag image load from the app's assets, and utf-8 keeps the Turkish text intact.
        	myWebView.loadDataWithBaseURL("file:///android_asset/",_htmlStr,"text/html", "utf-8","");        	
        	dialog.dismiss();
        	// Cleared only after the page is handed to the WebView, so a button press during
        	// loading is still ignored.
        	_sorguSuruyor=false;
        }
         
        @Override
        protected void onPreExecute() {
            // Set before the dialog is shown so that onListeleClick sees the query as running from
            // this point on.
            _sorguSuruyor=true;
            dialog.setMessage("Bilgiler Alınıyor...");
            dialog.show();
        }
         
        @Override
        protected Void doInBackground(Void... unused) {
            
        	// Always requests the IM type; the result travels to onPostExecute through _htmlStr
        	// rather than through the return value.
        	getWebServisSonuc("IM");
            return (null);
        }
    }
     
    /**
     * Reruns the query with the values currently in the fields and checkbox, and does nothing
     * while a query is still in progress.
     */
    public void onListeleClick(View view) {
       if (_sorguSuruyor) {return;}
       // Removing the list from itself empties it; without this step the new results would be
       // rendered after the old ones.
       operasyonTakipArray.removeAll(operasyonTakipArray);
       new arkaPlanIsleri().execute();
    }
}

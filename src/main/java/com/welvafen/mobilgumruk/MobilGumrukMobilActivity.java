/*
 * Runs the login screen. onLoginClick reads the company code, user code and password fields and
 * passes them to loginKontrol. loginKontrol sends them as a SOAP 1.1 request and returns the first
 * property of the reply as text. A reply starting with "1" opens the activity registered for the
 * GIRIS action. That activity receives the company code and the group code found after the "=" in
 * the reply. Any other reply shows a toast with the reply text added.
 */
package com.welvafen.mobilgumruk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MobilGumrukMobilActivity extends Activity {
	
	/**
	 * These four strings drive loginKontrol: the namespace and method name build the request
	 * object, SOAP_ACTION goes with the call, and URL is the address the transport posts to.
	 */
	String NAMESPACE = "http://tempuri.org/";
    String METHOD_NAME = "loginKontrol";
    String SOAP_ACTION = "http://tempuri.org/loginKontrol";
    String URL = "http://soap-service.example/mobil/MBServisler.asmx?WSDL";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
    
    /**
     * The View parameter gives the method a click-handler signature; the view itself is never
     * read.
     */
    public void onLoginClick(View view) { 
    	
    	EditText txtFirmaKod = (EditText)this.findViewById(R.id.txtFirmaKod);
    	EditText txtKulKod = (EditText)this.findViewById(R.id.txtKulKod);
    	EditText txtSifre = (EditText)this.findViewById(R.id.txtSifre);
    	
    	String sonuc = loginKontrol(txtFirmaKod.getText().toString(), txtKulKod.getText().toString(), txtSifre.getText().toString());
    	// Only the first character is checked. Failures inside loginKontrol always return text
    	// starting with "0", so they fall to the else branch.
    	if(sonuc.startsWith("1", 0))
    	{
    		// the service answers "1" or "1=<grupKod>" on success
    		String _grupKod="";
    		// For "1=ABC", split gives ["1","ABC"] and _grupKod becomes "ABC". For "1" alone, the
    		// length is 1 and _grupKod stays "". For "1=A=B", only "A" is taken.
    		if(sonuc.split("=").length > 1) {
    			_grupKod = sonuc.split("=")[1];	
    		}
    		
    		// The target is chosen by action string, not by class, so it is whichever activity
    		// declares this action.
    		Intent intent = new Intent("com.welvafen.mobilgumruk.GIRIS");
			intent.putExtra("firmaKod",txtFirmaKod.getText().toString());			
			intent.putExtra("grupKod", _grupKod);
    		startActivity(intent);
			
    		
    	}
    	else{
    		// The raw reply is added, so a failed call shows its "0=HATA:..." detail.
    		Toast.makeText(getApplicationContext(), "Kullanıcı bilgileri hatalı yada sisteme erişilemiyor! "+sonuc, Toast.LENGTH_SHORT).show();
    	}
    	
    };
    
    
    /**
     * Returns the service's first result property, or "0=HATA:<exception class>:<message>" if
     * anything in the call throws.
     */
    public String loginKontrol(String firmaKod, String kullaniciKod, String sifre)
    {
    	// Starting at "0" makes the error text appended below begin with "0", which onLoginClick
    	// treats as a failed login.
    	String sonuc = "0";
    	
    	try
        {
    		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    		request.addProperty("FirmaKod", firmaKod);
    		request.addProperty("KullaniciKod", kullaniciKod);
    		request.addProperty("Sifre", sifre);
    		
    		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the element encoding that .NET web services expect.
            envelope.dotNet = true;
 
            envelope.setOutputSoapObject(request);
    		
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
 
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn; 
            // An empty reply body makes this line throw, and the catch turns that into a "0=HATA"
            // result.
            sonuc = resultsRequestSOAP.getPropertyAsString(0);
            
        }
        catch(Exception E)
        {
        	E.printStackTrace();
        	// For example, a timeout gives "0=HATA:java.net.SocketTimeoutException:<message>".
        	sonuc+= "=HATA:"+E.getClass().getName() + ":"  + E.getMessage();
        }
    	
    	return sonuc;
    }
   
}

/*
 * Shows the acilisekran layout and does nothing else: no handlers, timers or state are set up.
 */
package com.welvafen.mobilgumruk;

import android.app.Activity;
import android.os.Bundle;

public class acilisekran extends Activity  {
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acilisekran);

        

    

    }
	

}
